/*
 * Immutable business model of the tracking ETA settings for one service code. It records which
 * statuses support a single ETA, which support a range, and the per-status range values as
 * EtaRangeBM entries. The three list getters turn a null list into an empty one, so callers can
 * iterate them without a null check, but getServiceCode can still return null.
 */
package app.models.config;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

import java.util.ArrayList;
import java.util.List;

public class AvailableServicesTrackingEtaBM extends BaseBusinessModel {
    private final String serviceCode;
    private final List<String> etaSupportedStatuses;
    private final List<String> etaRangeSupportedStatuses;
    private final List<EtaRangeBM> etaRanges;

    public AvailableServicesTrackingEtaBM(String serviceCode, List<String> etaSupportedStatuses,
                                          List<String> etaRangeSupportedStatuses, List<EtaRangeBM> etaRanges) {
        this.serviceCode = serviceCode;
        this.etaSupportedStatuses = etaSupportedStatuses;
        this.etaRangeSupportedStatuses = etaRangeSupportedStatuses;
        this.etaRanges = etaRanges;
    }

    @NonNull
    public List<String> getEtaRangeSupportedStatuses() {
        // When the field is null, each call builds a new empty list, so anything a caller adds to
        // the returned list is not kept in this model.
        return etaRangeSupportedStatuses == null ? new ArrayList<>(0) : etaRangeSupportedStatuses;
    }

    @NonNull
    public List<EtaRangeBM> getEtaRanges() {
        return etaRanges == null ? new ArrayList<>(0) : etaRanges;
    }

    @NonNull
    public List<String> getEtaSupportedStatuses() {
        return etaSupportedStatuses == null ? new ArrayList<>(0) : etaSupportedStatuses;
    }

    public String getServiceCode() {
        return serviceCode;
    }
}

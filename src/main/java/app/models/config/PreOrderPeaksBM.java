/*
 * Immutable business model grouping the pre-order peak settings of each service for one country
 * code. The getters replace null with an empty string or a new empty list, so a missing country or
 * services block reads as empty.
 */
package app.models.config;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

import java.util.ArrayList;
import java.util.List;

public class PreOrderPeaksBM extends BaseBusinessModel {
    private final String countryCode;
    private final List<ServicesPreOrderPeaksBM> servicesPeaks;

    public PreOrderPeaksBM(String countryCode, List<ServicesPreOrderPeaksBM> servicesPeaks) {
        this.countryCode = countryCode;
        this.servicesPeaks = servicesPeaks;
    }

    @NonNull
    public String getCountryCode() {
        return countryCode == null ? "" : countryCode;
    }

    @NonNull
    public List<ServicesPreOrderPeaksBM> getServicesPeaks() {
        return servicesPeaks == null ? new ArrayList<>(0) : servicesPeaks;
    }
}

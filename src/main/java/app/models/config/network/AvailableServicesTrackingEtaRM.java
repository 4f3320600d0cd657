/*
 * Holds one service's tracking-ETA settings from JSON: a service code, two status lists and a
 * nested list of EtaRangeRM entries. toBusinessModel passes the code and the status lists through
 * unchanged. It hands etaRanges to the inherited parseList for conversion before building
 * AvailableServicesTrackingEtaBM.
 */
package app.models.config.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.config.AvailableServicesTrackingEtaBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableServicesTrackingEtaRM extends BaseRemoteModel<AvailableServicesTrackingEtaBM> {
    @Expose
    @SerializedName("service_code")
    private String serviceCode;
    @Expose
    @SerializedName("eta_supported_statuses")
    private List<String> etaSupportedStatuses;
    /**
     * Both status lists stay as raw strings and are passed on without filtering.
     */
    @Expose
    @SerializedName("eta_range_supported_statuses")
    private List<String> etaRangeSupportedStatuses;
    @Expose
    @SerializedName("eta_ranges")
    private List<EtaRangeRM> etaRanges;

    @Override
    @NonNull
    public AvailableServicesTrackingEtaBM toBusinessModel() {
        // Only etaRanges goes through parseList, because its elements are remote models
        // themselves, while the string lists need no conversion.
        return new AvailableServicesTrackingEtaBM(serviceCode,
                etaSupportedStatuses,
                etaRangeSupportedStatuses,
                parseList(etaRanges));
    }

    @Override
    @NonNull
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

/*
 * Maps one country's tracking-ETA configuration, a country code and its
 * AvailableServicesTrackingEtaRM list, into TrackingEtaBM, converting the list with the inherited
 * parseList. It is the middle level between TrackingEtaResponse and the per-service and per-range
 * models.
 */
package app.models.config.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.config.TrackingEtaBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackingEtaRM extends BaseRemoteModel<TrackingEtaBM> {
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("available_services")
    private List<AvailableServicesTrackingEtaRM> availableServices;

    @Override
    @NonNull
    public TrackingEtaBM toBusinessModel() {
        return new TrackingEtaBM(
                countryCode,
                parseList(availableServices));
    }

    /**
     * Hands the conversion to ModelListConverter with this instance, as every remote model in this
     * package does.
     */
    @Override
    @NonNull
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

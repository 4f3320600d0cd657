/*
 * Holds one service's post-order ETA settings as Gson reads them from JSON. toBusinessModel turns
 * them into AvailableServicesPostOrderEtaBM by passing every field straight to its constructor.
 * The list hook hands the conversion to ModelListConverter, passing this instance.
 */
package app.models.config.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.config.AvailableServicesPostOrderEtaBM;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableServicesPostOrderEtaRM extends BaseRemoteModel<AvailableServicesPostOrderEtaBM> {
    @SerializedName("zone_ids")
    private List<String> zoneIds;
    @SerializedName("range_visibility")
    private boolean rangeVisibility;
    @SerializedName("visibility")
    private boolean visibility;
    /**
     * The ints and booleans are primitives, so a key missing from the JSON leaves 0 or false
     * rather than null, and the business model cannot tell an absent value from a zero.
     */
    @SerializedName("range_for_update")
    private int rangeForUpdate;
    @SerializedName("service_code")
    private String serviceCode;
    @SerializedName("range_from_minus")
    private int rangeFromMinus;
    @SerializedName("range_to_plus")
    private int rangeToPlus;

    @Override
    @NonNull
    public AvailableServicesPostOrderEtaBM toBusinessModel() {
        // Argument order must match the constructor. The two booleans and the int fields share
        // types, so swapping any of them would compile and silently mix up values.
        return new AvailableServicesPostOrderEtaBM(
                zoneIds,
                rangeVisibility,
                visibility,
                rangeForUpdate,
                serviceCode,
                rangeFromMinus,
                rangeToPlus);
    }

    @Override
    @NonNull
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

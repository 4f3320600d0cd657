/*
 * Gson fills this class from one entry of the "historicalLocations" array. toBusinessModel passes
 * on only the id, title, description, note and coordinates.
 */
package app.models.favLocations;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoricalLocationRemoteModel extends BaseRemoteModel<HistoricalLocationBusinessModel> {

    @Expose
    @SerializedName("location_id")
    private Integer locationId;

    /**
     * vendorId is read from the JSON but is not used in the conversion.
     */
    @Expose
    @SerializedName("vendor_id")
    private Integer vendorId;

    @Expose
    @SerializedName("address_title")
    private String addressTitle;

    @Expose
    @SerializedName("address_description")
    private String addressDescription;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("latitude")
    private Double latitude;

    @Expose
    @SerializedName("longitude")
    private Double longitude;

    /**
     * address and creationDatetime are likewise parsed but dropped by toBusinessModel.
     */
    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("creation_datetime")
    private String creationDatetime;

    @NonNull
    @Override
    public HistoricalLocationBusinessModel toBusinessModel() {
        // The arguments must follow the constructor's order; addressTitle and addressDescription
        // are both Strings, so swapping them would still compile.
        return new HistoricalLocationBusinessModel(locationId,
                addressTitle,
                addressDescription,
                note,
                latitude,
                longitude);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

/*
 * Gson fills this class from one entry of the "favLocations" array. toBusinessModel copies the id,
 * address, coordinates, name, type, note and the converted meta info into a
 * LocationsBusinessModel. default_location, vendor_id, landmark and house are read but not passed
 * on.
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

public class LocationsRemoteModel extends BaseRemoteModel<LocationsBusinessModel> {

    @Expose
    @SerializedName("default_location")
    private Integer default_location;

    @Expose
    @SerializedName("fav_id")
    private Integer fav_id;

    @Expose
    @SerializedName("vendor_id")
    private Integer vendor_id;


    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("latitude")
    private Double latitude;

    @Expose
    @SerializedName("longitude")
    private Double longitude;

    /**
     * The empty-string default stays only when the key is absent, so name reaches the business
     * model as "" instead of null in that case.
     */
    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("landmark")
    private String landmark = "";

    @Expose
    @SerializedName("house")
    private String house = "";

    @Expose
    @SerializedName("note")
    private String note;

    /**
     * This reads the key "locType", while the request classes send "loc_type".
     */
    @Expose
    @SerializedName("locType")
    private Integer locType;

    @Expose
    @SerializedName("meta_info")
    private MetaInfoPlaceRM metaInfo;

    @NonNull
    @Override
    public LocationsBusinessModel toBusinessModel() {
        // The null check is needed because meta_info may be missing, and calling toBusinessModel
        // on a null object would throw.
        return new LocationsBusinessModel(fav_id, address, latitude, longitude, name, locType, note, metaInfo ==null ? null :metaInfo.toBusinessModel());
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

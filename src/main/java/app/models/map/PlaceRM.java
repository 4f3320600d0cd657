/*
 * Gson-mapped remote form of a place, with each JSON key given by its SerializedName.
 * toBusinessModel builds a PlaceBM from the mapped fields, and parseListToBusinessModels hands
 * list conversion to ModelListConverter, passing this instance.
 */
package app.models.map;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceRM extends BaseRemoteModel<PlaceBM> {

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "place_id")
    private String placeId;

    @Expose
    @SerializedName(value = "place_description")
    private String description;

    @Expose
    @SerializedName(value = "place_title")
    private String title;

    /**
     * This is a primitive int, so an absent place_type_id stays 0, and that 0 is passed on to
     * PlaceBM in place of its -1 default.
     */
    @Expose
    @SerializedName(value = "place_type_id")
    private int typeID;

    @Expose
    @SerializedName(value = "place_fav_id")
    private Integer favId;

    @Expose
    @SerializedName(value = "place_is_fav")
    private boolean isFav = false;

    @Expose
    @SerializedName(value = "place_is_valid_location")
    private boolean isValidLocation = false;

    @Expose
    @SerializedName(value = "place_latitude")
    private Double latitude;

    @Expose
    @SerializedName(value = "place_longitude")
    private Double longitude;

    /**
     * Returns only the description, so the result is null when that key was missing.
     */
    @Override
    public String toString() {
        return description;
    }

    @NonNull
    @Override
    public PlaceBM toBusinessModel() {
        // Notes and meta info go in as null. Using the 12-argument constructor leaves the save
        // fields at PlaceBM's defaults and the zone null.
        return new PlaceBM(name, id, placeId, description, title, typeID, favId, isFav, latitude, longitude, null, null);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteList) {
        return ModelListConverter.toBusinessModels(this, remoteList);
    }
}

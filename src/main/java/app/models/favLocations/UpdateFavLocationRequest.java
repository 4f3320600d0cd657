/*
 * Request body for changing an existing favorite, serialized by Gson like FavLocationRequest, with
 * the same fields plus fav_id to say which favorite to change. Callers fill the public fields
 * directly before sending.
 */
package app.models.favLocations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateFavLocationRequest implements Serializable {

    @SerializedName("app_access_token")
    @Expose
    public String app_access_token;


    /**
     * Holds the id that LocationsBusinessModel.getFav_id returns for the favorite being edited.
     */
    @SerializedName("fav_id")
    @Expose
    public Integer fav_id;

    @SerializedName("loc_type")
    @Expose
    public Integer loc_type;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("note")
    @Expose
    public String note;

    @SerializedName("app_device_type")
    @Expose
    public Integer app_device_type;


    @SerializedName("address")
    @Expose
    public String address;

    /**
     * Coordinates are sent as strings, so Double values from the business model must be converted
     * before they are assigned.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    @SerializedName("meta_info")
    @Expose
    public MetaInfo meta_info;


    /**
     * This nested type is separate from FavLocationRequest.MetaInfo, so objects of one cannot be
     * assigned to the other, even though both carry the same keys.
     */
    public class MetaInfo implements Serializable {

        @SerializedName("my_random_field")
        @Expose
        public String my_random_field;

        @SerializedName("parking_type")
        @Expose
        public String parking_type;

        @SerializedName("villa_no")
        @Expose
        public String villa_no;

    }
}

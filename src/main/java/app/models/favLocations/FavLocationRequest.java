/*
 * Request body for saving a new favorite location, meant to be serialized to JSON by Gson under
 * the snake_case keys given in the annotations. Callers fill the public fields directly, including
 * the nested meta_info object. @Expose only affects output when Gson is built to exclude fields
 * that lack it.
 */
package app.models.favLocations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavLocationRequest implements Serializable {

    @SerializedName("app_access_token")
    @Expose
    public String app_access_token;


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
     * Latitude and longitude are sent as strings here, while the response models read them as
     * Double.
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
     * These keys match the ones MetaInfoPlaceRM reads back, where my_random_field is mapped to
     * streetAddress.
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

/*
 * Serializable Gson model of the key-value block inside a link item. Each field takes the
 * snake_case JSON key shown in its @SerializedName, such as image_url or promo_code, so the JSON
 * key names can stay independent of the Java field names. Getters return the parsed strings as
 * they are, and a key absent from the JSON leaves its field null.
 */
package app.models.cleverTap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Kv implements Serializable {

    //    kv": {
    //                "image_url": "",
    //                "long_description1": "",
    //                "long_description2": "",
    //                "long_description3": "",
    //                "long_description4": "",
    //                "promo_code": "",
    //                "promo_expiry": ""
    //            }
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * The four long description fields map the numbered JSON keys one to one, so long_description1
     * always lands in longDescription1.
     */
    @Expose
    @SerializedName("long_description1")
    private String longDescription1;
    @Expose
    @SerializedName("long_description2")
    private String longDescription2;
    @Expose
    @SerializedName("long_description3")
    private String longDescription3;

    @Expose
    @SerializedName("long_description4")
    private String longDescription4;
    @Expose
    @SerializedName("promo_code")
    private String promoCode;
    @Expose
    @SerializedName("promo_expiry")
    private String promoExpiry;


    /**
     * Returns null rather than an empty string when image_url is absent from the parsed JSON.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getLongDescription1() {
        return longDescription1;
    }

    public String getLongDescription2() {
        return longDescription2;
    }

    public String getLongDescription3() {
        return longDescription3;
    }

    public String getLongDescription4() {
        return longDescription4;
    }

    public String getPromoCode() {
        return promoCode;
    }
}

/*
 * Reads the profile_pic_url key into imageUrl; getImageUrl returns null when the response lacks
 * that key.
 */
package app.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileImageResponse implements Serializable {

    @SerializedName("profile_pic_url")
    @Expose
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}

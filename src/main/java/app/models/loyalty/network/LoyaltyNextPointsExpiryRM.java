/*
 * Next points expiry deserialized by Gson; LoyaltyProfileDataRM reads expiresAt from it when it
 * builds the profile.
 */
package app.models.loyalty.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Loyalty next points expiry service model class
 */
public class LoyaltyNextPointsExpiryRM {

    @Expose
    @SerializedName("points")
    private Integer points;

    @Expose
    @SerializedName("expiresAt")
    private Integer expiresAt;

    public Integer getExpiresAt() {
        return expiresAt;
    }
}

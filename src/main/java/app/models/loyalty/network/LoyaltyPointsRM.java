/*
 * Points balance deserialized by Gson, holding the available amount and a next-expiry block;
 * LoyaltyProfileDataRM reads both and checks the expiry block for null before using it.
 */
package app.models.loyalty.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Loyalty Points network model class
 */
public class LoyaltyPointsRM {

    @Expose
    @SerializedName("available")
    private Integer available;

    @Expose
    @SerializedName("nextExpiry")
    private LoyaltyNextPointsExpiryRM loyaltyNextPointsExpiry;

    public Integer getAvailable() {
        return available;
    }

    public LoyaltyNextPointsExpiryRM getLoyaltyNextPointsExpiry() {
        return loyaltyNextPointsExpiry;
    }
}

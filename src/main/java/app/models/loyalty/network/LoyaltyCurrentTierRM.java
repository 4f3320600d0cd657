/*
 * Current tier as deserialized by Gson, turned into a LoyaltyTier on demand with its expiry
 * attached.
 */
package app.models.loyalty.network;

import app.models.loyalty.LoyaltyTier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Loyalty Current Tier service model class
 */
public class LoyaltyCurrentTierRM {

    @Expose
    @SerializedName("tier")
    private String tier;

    @Expose
    @SerializedName("validUntil")
    private Long validUntil;

    LoyaltyTier getTier() {
        final LoyaltyTier loyaltyTier = LoyaltyTier.getByTier(tier);
        // A null result from getByTier is returned unchanged, and no expiry is set on it.
        if (loyaltyTier != null) {
            loyaltyTier.setValidTill(validUntil);
        }
        return loyaltyTier;
    }
}

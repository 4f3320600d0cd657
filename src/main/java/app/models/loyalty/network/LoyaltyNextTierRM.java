/*
 * Next tier info deserialized by Gson, with a nested points block; LoyaltyTierRM reads the tier
 * and the current-period values through these package-private getters.
 */
package app.models.loyalty.network;

import app.models.loyalty.LoyaltyTier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Loyalty Next Tier service model class
 */
public class LoyaltyNextTierRM {

    @Expose
    @SerializedName("tier")
    private String tier;

    @Expose
    @SerializedName("points")
    private LoyaltyCurrentPeriodPointsRM loyaltyCurrentPeriodPoints;

    Integer getCurrentPeriodPoints() {
        // A missing points block gives 0 rather than null, while a present block passes its own
        // value through, and that value may still be null.
        return (loyaltyCurrentPeriodPoints == null)? Integer.valueOf(0) :loyaltyCurrentPeriodPoints.getCurrentPeriod();
    }
    Integer getCurrentPeriodThreshold() {
        return (loyaltyCurrentPeriodPoints == null)? Integer.valueOf(0) :loyaltyCurrentPeriodPoints.getThreshold();
    }

    LoyaltyTier getTier() {
        return LoyaltyTier.getByTier(tier);
    }
}

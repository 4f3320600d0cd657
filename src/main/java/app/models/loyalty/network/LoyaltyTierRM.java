/*
 * Tier block holding the current and next tier objects. Each package-private getter returns null
 * when the nested object it reads is absent, and LoyaltyProfileDataRM reads all four getters.
 */
package app.models.loyalty.network;

import androidx.annotation.Nullable;

import app.models.loyalty.LoyaltyTier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Loyalty Tier service model class
 */
public class LoyaltyTierRM {

    @Expose
    @SerializedName("current")
    private LoyaltyCurrentTierRM loyaltyCurrentTier;

    @Expose
    @SerializedName("next")
    private LoyaltyNextTierRM loyaltyNextTier;

    @Nullable
    LoyaltyTier getCurrentLoyaltyTier() {
        return (loyaltyCurrentTier == null)? null:loyaltyCurrentTier.getTier();
    }

    @Nullable
    Integer getCurrentPeriodPoints() {
        // The current-period points come from the next-tier block, not the current one. If that
        // block exists but has no points, LoyaltyNextTierRM returns 0 instead of null.
        return (loyaltyNextTier == null)? null:loyaltyNextTier.getCurrentPeriodPoints();
    }

    @Nullable
    Integer getCurrentPeriodThreshold() {
        return (loyaltyNextTier == null)? null:loyaltyNextTier.getCurrentPeriodThreshold();
    }

    @Nullable
    LoyaltyTier getNextLoyaltyTier() {
        return (loyaltyNextTier == null)? null:loyaltyNextTier.getTier();
    }
}

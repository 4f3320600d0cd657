/*
 * Snapshot of a user's loyalty standing: the current and next tier, available points with their
 * expiry, and points earned in the current period against its threshold. All six values are final
 * and set in the constructor. LoyaltyRewardWalletBenefitBM reads the period points and available
 * points from this model.
 */
package app.models.loyalty;

import app.core.BaseBusinessModel;

public class LoyaltyProfileBM extends BaseBusinessModel {
    private final LoyaltyTier currentTier;
    /**
     * Nothing here rejects null, and LoyaltyTier.getByTier returns null for a blank or unknown
     * tier string.
     */
    private final LoyaltyTier nextTier;
    private final Integer availablePoints;
    private final Integer availablePointsExpiry;
    private final Integer currentPeriodPoints;
    private final Integer currentPeriodThreshold;

    public LoyaltyProfileBM(LoyaltyTier currentTier,
                            LoyaltyTier nextTier,
                            Integer availablePoints,
                            Integer availablePointsExpiry,
                            Integer currentPeriodPoints,
                            Integer currentPeriodThreshold) {
        this.currentTier = currentTier;
        this.nextTier = nextTier;
        this.availablePoints = availablePoints;
        this.availablePointsExpiry = availablePointsExpiry;
        this.currentPeriodPoints = currentPeriodPoints;
        this.currentPeriodThreshold = currentPeriodThreshold;
    }

    public Integer getAvailablePoints() {
        return availablePoints;
    }

    public Integer getAvailablePointsExpiry() {
        return availablePointsExpiry;
    }

    public Integer getCurrentPeriodPoints() {
        return currentPeriodPoints;
    }

    /**
     * Threshold and period points are kept separately, so callers compute any progress ratio
     * themselves. A null or zero threshold is not guarded here.
     */
    public Integer getCurrentPeriodThreshold() {
        return currentPeriodThreshold;
    }

    public LoyaltyTier getCurrentTier() {
        return currentTier;
    }

    public LoyaltyTier getNextTier() {
        return nextTier;
    }
}

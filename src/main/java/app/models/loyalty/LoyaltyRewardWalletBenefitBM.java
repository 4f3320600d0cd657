/*
 * Combines a wallet reward with the user's profile. The constructor copies five numbers from the
 * two models, canRedeem checks the minimum balance, and getBenefitAmount scales the benefit by the
 * available points.
 */
package app.models.loyalty;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

public class LoyaltyRewardWalletBenefitBM extends BaseBusinessModel {

    private final Integer currentPeriodPoints;
    private final Integer availablePoints;
    private final Integer minBalance;
    private final Integer benefitCost;
    private final Integer benefitAmount;

    public LoyaltyRewardWalletBenefitBM(@NonNull LoyaltyRewardWalletBM walletBM, @NonNull LoyaltyProfileBM profileBM) {
        this.currentPeriodPoints = profileBM.getCurrentPeriodPoints();
        this.availablePoints = profileBM.getAvailablePoints();
        this.minBalance = walletBM.getMinBalance();
        this.benefitCost = walletBM.getCost();
        this.benefitAmount = walletBM.getBenefit().getAmount();
    }

    public boolean canRedeem() {
        // Unboxes both Integers, so a null in either throws. For example, 500 available points
        // against a minimum of 300 gives true.
        return availablePoints >= minBalance;
    }

    public Integer getAvailablePoints() {
        return availablePoints;
    }

    public Double getBenefitAmount() {
        // The cast to double avoids integer division: 250 points, cost 100 and amount 5 give 2.5 ×
        // 5 = 12.5. A cost of 0 gives Infinity or NaN instead of throwing.
        return ((double) availablePoints) / benefitCost * benefitAmount;
    }

    public Integer getCurrentPeriodPoints() {
        return currentPeriodPoints;
    }

    public Integer getMinBalance() {
        return minBalance;
    }
}

/*
 * Business model for one reward in the wallet: cost and minimum balance, text fields, an active
 * flag, an expiry and the nested benefit. LoyaltyRewardWalletBenefitBM combines it with a
 * LoyaltyProfileBM by reading getMinBalance, getCost and getBenefit().getAmount().
 */
package app.models.loyalty;

import app.core.BaseBusinessModel;

public class LoyaltyRewardWalletBM extends BaseBusinessModel {
    private final Integer cost;
    private final String description;
    /**
     * Boxed Boolean, so it can be null, and using it directly in a condition would throw on
     * unboxing.
     */
    private final Boolean active;
    private final String id;
    private final String category;
    private final String title;
    private final Integer expiresAt;
    private final Integer minBalance;
    /**
     * Must be non-null when this model is passed to LoyaltyRewardWalletBenefitBM, because that
     * constructor calls getAmount on it.
     */
    private final LoyaltyRewardBenefitBM benefit;

    /**
     * Several parameters share the Integer or String type, so a call with swapped positions still
     * compiles. Callers must match the order here exactly.
     */
    public LoyaltyRewardWalletBM(Integer cost,
                                 String description,
                                 Boolean active,
                                 String id,
                                 String category,
                                 String title,
                                 Integer expiresAt,
                                 Integer minBalance,
                                 LoyaltyRewardBenefitBM benefit) {
        this.cost = cost;
        this.description = description;
        this.active = active;
        this.id = id;
        this.category = category;
        this.title = title;
        this.expiresAt = expiresAt;
        this.minBalance = minBalance;
        this.benefit = benefit;
    }

    public Boolean getActive() {
        return active;
    }

    public LoyaltyRewardBenefitBM getBenefit() {
        return benefit;
    }

    public String getCategory() {
        return category;
    }

    public Integer getCost() {
        return cost;
    }

    public String getDescription() {
        return description;
    }

    public Integer getExpiresAt() {
        return expiresAt;
    }

    public String getId() {
        return id;
    }

    public Integer getMinBalance() {
        return minBalance;
    }

    public String getTitle() {
        return title;
    }
}

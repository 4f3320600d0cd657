package app.models.loyalty;

import app.core.BaseBusinessModel;

/**
 * What a loyalty reward gives: an amount in a currency, of a type.
 */
public class LoyaltyRewardBenefitBM extends BaseBusinessModel {

    private Integer amount;
    private String currency;
    private String type;

    public LoyaltyRewardBenefitBM(Integer amount, String currency, String type) {
        this.amount = amount;
        this.currency = currency;
        this.type = type;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getType() {
        return type;
    }
}

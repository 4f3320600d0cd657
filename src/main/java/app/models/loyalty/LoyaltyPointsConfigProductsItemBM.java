/*
 * Points configuration for one product code: gold and silver point values plus a gold multiplier
 * percentage. All of these are boxed Integers that stay null if null is passed.
 */
package app.models.loyalty;

import app.core.BaseBusinessModel;

public class LoyaltyPointsConfigProductsItemBM extends BaseBusinessModel {

    private final Integer gold;
    private final String productCode;
    private final Integer silver;
    private final Integer goldMultiplierPercent;

    /**
     * The argument order is gold, productCode, silver, multiplier. Gold and silver share a type,
     * so swapping them still compiles without a warning.
     */
    public LoyaltyPointsConfigProductsItemBM(Integer gold, String productCode, Integer silver, Integer goldMultiplierPercent) {
        this.gold = gold;
        this.productCode = productCode;
        this.silver = silver;
        this.goldMultiplierPercent = goldMultiplierPercent;
    }

    public Integer getGold() {
        return gold;
    }

    public Integer getGoldMultiplierPercent() {
        return goldMultiplierPercent;
    }

    public String getProductCode() {
        return productCode;
    }

    public Integer getSilver() {
        return silver;
    }
}

/*
 * Immutable promotion attached to a product, holding the promo code and its description.
 */
package app.models.carwash.products;

import app.core.BaseBusinessModel;

public class CWPromotionBM extends BaseBusinessModel {

    private final String promoCode;

    private final String description;

    /**
     * Both parameters are Strings, and the promo code must come before the description.
     */
    public CWPromotionBM(String promoCode, String description) {
        this.promoCode = promoCode;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getPromoCode() {
        return promoCode;
    }
}

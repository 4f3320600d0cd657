/*
 * Immutable price range for a product: a minimum and a maximum CWPriceItemBM plus a flag saying
 * the price is estimated.
 */
package app.models.carwash.products;

import app.core.BaseBusinessModel;

public class CWPriceBM  extends BaseBusinessModel {

    private final Boolean isEstimated;

    private final CWPriceItemBM maxPrice;

    private final CWPriceItemBM minPrice;



    /**
     * The constructor takes minPrice before maxPrice, the reverse of the field declaration order.
     * Callers must pass the lower bound first.
     */
    public CWPriceBM(Boolean isEstimated, CWPriceItemBM minPrice, CWPriceItemBM maxPrice) {
        this.isEstimated = isEstimated;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    /**
     * Returns the boxed flag as stored, so it can be null.
     */
    public Boolean getEstimated() {
        return isEstimated;
    }

    public CWPriceItemBM getMaxPrice() {
        return maxPrice;
    }

    public CWPriceItemBM getMinPrice() {
        return minPrice;
    }
}

/*
 * Holds a car wash price range for display, with a currency, a minimum and a maximum price, and a
 * flag for whether the price is estimated, each set and read through plain accessors.
 */
package app.models.presentationModel;

import java.io.Serializable;

/**
 * This PresentationModel class is defined for passing carwash prices to UI level
 **/
public class CWPriceBreakdownItemPM implements Serializable {


    private String currency;
    /**
     * A boxed Boolean, so isEstimated() returns null until setEstimated is called, and unboxing
     * that null would throw.
     */
    private Boolean isEstimated;
    private Double maxPrice;
    private Double minPrice;

    public String getCurrency() {
        return currency;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Boolean isEstimated() {
        return isEstimated;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEstimated(Boolean estimated) {
        isEstimated = estimated;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

}

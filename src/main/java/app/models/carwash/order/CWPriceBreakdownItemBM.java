/*
 * One line of an order's price breakdown, or its total: currency, display text, name and a boxed
 * amount that may be null.
 */
package app.models.carwash.order;

import app.core.BaseBusinessModel;

@SuppressWarnings("WeakerAccess")
public class CWPriceBreakdownItemBM extends BaseBusinessModel {

    private String currency;
    private String text;
    private String name;
    private Double amount;


    public CWPriceBreakdownItemBM(String currency, String text, String name, Double amount) {
        this.currency = currency;
        this.text = text;
        this.name = name;
        this.amount = amount;
    }

    /**
     * The amount is boxed, so unboxing a null amount into a double throws NullPointerException.
     */
    public Double getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    /**
     * Debug text. The amount is printed under the label value, and null fields appear as null.
     */
    @Override
    public String toString() {
        return "PriceBreakdownItem{" +
                "currency = '" + currency + '\'' +
                ",text = '" + text + '\'' +
                ",name = '" + name + '\'' +
                ",value = '" + amount + '\'' +
                "}";
    }
}

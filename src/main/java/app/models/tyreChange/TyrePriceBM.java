/*
 * Pairs a tyre's original and discounted price, either of which may be null.
 */
package app.models.tyreChange;

import app.core.BaseBusinessModel;
import app.models.carwash.products.CWPriceItemBM;

public class TyrePriceBM extends BaseBusinessModel {

    private final CWPriceItemBM original;
    private final CWPriceItemBM discounted;

    public TyrePriceBM(CWPriceItemBM original, CWPriceItemBM discounted) {
        this.original = original;
        this.discounted = discounted;
    }

    public CWPriceItemBM getDiscounted() {
        return discounted;
    }

    public CWPriceItemBM getOriginal() {
        return original;
    }

    /**
     * True only when both prices and both values are present and the values differ by equals. For
     * example, original 500 and discounted 450 gives true, while equal values or any missing part
     * gives false.
     */
    public boolean isDiscounted() {
        return getOriginal() != null && getDiscounted() != null
                && getDiscounted().getValue() != null && getOriginal().getValue() != null
                && !getDiscounted().getValue().equals(getOriginal().getValue());
    }
}

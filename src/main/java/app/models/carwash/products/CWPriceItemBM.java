/*
 * Immutable wrapper around one price amount; the value is a boxed Integer and may be null.
 */
package app.models.carwash.products;

import app.core.BaseBusinessModel;

public class CWPriceItemBM extends BaseBusinessModel {

    private final Integer value;

    public CWPriceItemBM(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}

/*
 * Holds the count read from the first-order response.
 */
package app.models.order;

import app.core.BaseBusinessModel;

public class FirstOrderBM extends BaseBusinessModel {
    private Integer count;

    public FirstOrderBM(Integer count) {
        this.count = count;
    }

    public int getCount() {
        // Unboxes the Integer, so a null count throws NullPointerException here.
        return count;
    }
}

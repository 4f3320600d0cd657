/*
 * Holds the pilot's and the customer's optional map positions for an order; either may be null.
 */
package app.models.carwash.order;

import androidx.annotation.Nullable;

import app.core.BaseBusinessModel;

public class CWOrderCoordsBM extends BaseBusinessModel {

    @Nullable
    private final CWLatLngBM customer;
    @Nullable
    private final CWLatLngBM pilot;

    /**
     * The argument order is pilot then customer, which is the reverse of the field order.
     */
    public CWOrderCoordsBM(@Nullable CWLatLngBM pilot, @Nullable CWLatLngBM customer) {
        this.pilot = pilot;
        this.customer = customer;
    }

    @Nullable
    public CWLatLngBM getCustomer() {
        return customer;
    }

    @Nullable
    public CWLatLngBM getPilot() {
        return pilot;
    }

}

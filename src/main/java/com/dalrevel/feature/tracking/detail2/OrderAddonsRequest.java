package com.dalrevel.feature.tracking.detail2;

/**
 * The order whose add-ons OrderAddonsLoader fetches, with the order's receipt figures that the
 * add-on amounts are added to.
 */
public class OrderAddonsRequest {

    private final String orderId;
    private final double subTotal;
    private final double vat;
    private final double total;

    public OrderAddonsRequest(String orderId, double subTotal, double vat, double total) {
        this.orderId = orderId;
        this.subTotal = subTotal;
        this.vat = vat;
        this.total = total;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getVat() {
        return vat;
    }

    public double getTotal() {
        return total;
    }
}

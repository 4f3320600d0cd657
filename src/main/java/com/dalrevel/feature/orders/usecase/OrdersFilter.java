/*
 * Immutable holder for one OrderCategory. ALL and FUEL select combined fetches, and the other
 * categories select filtering of service orders.
 */
package com.dalrevel.feature.orders.usecase;

public class OrdersFilter {

    private final OrderCategory category;

    public OrdersFilter(OrderCategory category) {
        this.category = category;
    }

    public OrderCategory getCategory() {
        return category;
    }

    public enum OrderCategory {
        ALL, FUEL, CARWSH, OIL_CHANGE, BATTERY_CHANGE, TYRE_CHANGE
    }
}

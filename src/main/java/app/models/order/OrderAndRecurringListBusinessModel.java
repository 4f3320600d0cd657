/*
 * Wraps the converted order list.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

import java.util.ArrayList;
import java.util.List;

public class OrderAndRecurringListBusinessModel extends BaseBusinessModel {
    private List<OrderBusinessModel> orders;

    public OrderAndRecurringListBusinessModel(List<OrderBusinessModel> orders) {
        this.orders = orders;
    }

    @NonNull
    public List<OrderBusinessModel> getOrders() {
        // A null list becomes a fresh empty ArrayList on each call, so adding to that result does
        // not change the stored state.
        return orders == null ? new ArrayList<>() : orders;
    }
}

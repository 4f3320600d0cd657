/*
 * Holds the list of past orders built by PastOrdersRemoteModel.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

import java.util.ArrayList;
import java.util.List;

public class PastOrdersBusinessModel extends BaseBusinessModel {

    private List<OrderBusinessModel> orders;

    public PastOrdersBusinessModel(List<OrderBusinessModel> orders) {
        this.orders = orders;
    }


    /**
     * A null list yields a new empty ArrayList on each call, so adding to that result never
     * changes this model.
     */
    @NonNull
    public List<OrderBusinessModel> getOrders() {
        if(orders == null) {
            return new ArrayList<>();
        }
        return orders;
    }
}

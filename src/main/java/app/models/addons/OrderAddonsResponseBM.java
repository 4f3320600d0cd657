/*
 * Groups an order's add-ons by order item, with each OrderItemsBM holding the AddonsDetailBM list
 * for one item. When OrderAddonsResponseRM builds them, those add-ons carry only their ids.
 */
package app.models.addons;

import androidx.annotation.Keep;

import app.core.BaseBusinessModel;

import java.util.List;

@Keep
public class OrderAddonsResponseBM extends BaseBusinessModel {
    private List<OrderItemsBM> orderItems;

    public OrderAddonsResponseBM(List<OrderItemsBM> orderItems) {
        this.orderItems = orderItems;
    }

    public List<OrderItemsBM> getOrderItems() {
        return orderItems;
    }

    public static class OrderItemsBM extends BaseBusinessModel {
        /**
         * Public and non-final, so callers can replace the list directly as well as read it
         * through getVasProducts.
         */
        public List<AddonsDetailBM> vasProducts;

        public OrderItemsBM(List<AddonsDetailBM> vasProducts) {
            this.vasProducts = vasProducts;
        }

        public List<AddonsDetailBM> getVasProducts() {
            return vasProducts;
        }
    }
}

/*
 * Builds the JSON body for creating an add-on order: a single "order" object carrying customer,
 * order and instrument identifiers, a total, and an "order_items" array. Each item in that array
 * pairs a vehicle id with a "vas_products" list of product ids. Callers fill the public fields
 * directly. The nested classes are non-static inner classes, so each of their instances needs an
 * enclosing CreateAddonsRequest.
 */
package app.models.addons;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class CreateAddonsRequest implements Serializable {

    @Expose
    @SerializedName("order")
    public AddOnOrder order;

    /**
     * Sends only the product id; price and other product details are not part of the request.
     */
    public class VasProduct implements Serializable {
        @Expose
        @SerializedName("vas_product_id")
        public Integer vasProductId;
    }

    public class OrderItems implements Serializable {
        @Expose
        @SerializedName("cafu_vehicle_id")
        public String cafuVehicleId;

        @Expose
        @SerializedName("vas_products")
        public List<VasProduct> vasProducts;
    }

    public class AddOnOrder implements Serializable {
        @Expose
        @SerializedName("cafu_customer_id")
        public String cafuCustomerId;

        @Expose
        @SerializedName("cafu_customer_email")
        public String cafuCustomerEmail;

        @Expose
        @SerializedName("cafu_customer_phone")
        public String cafuCustomerPhone;

        @Expose
        @SerializedName("cafu_order_id")
        public String cafuOrderId;

        @Expose
        @SerializedName("cafu_instrument_id")
        public String cafuInstrumentId;

        @Expose
        @SerializedName("vas_order_total")
        public Integer vasOrderTotal;

        @Expose
        @SerializedName("order_items")
        public List<OrderItems> orderItems;
    }
}

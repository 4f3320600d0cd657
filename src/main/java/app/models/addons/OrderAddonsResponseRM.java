/*
 * Reads an order's add-on response in three nested levels: the order, its "order_items", and each
 * item's "vas_products". It converts this into an OrderAddonsResponseBM. Conversion runs top-down:
 * toBusinessModel passes orderItems to ModelListConverter, each OrderItemsRM does the same with
 * its vasProducts, and each VasProductRM yields an id-only AddonsDetailBM. Only the product ids
 * are carried over. The customer, order, instrument and total fields and each vehicle id are read
 * but not passed into the business models.
 */
package app.models.addons;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class OrderAddonsResponseRM extends BaseRemoteModel<OrderAddonsResponseBM> {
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
    public List<OrderItemsRM> orderItems;

    @Override
    @NonNull
    public OrderAddonsResponseBM toBusinessModel() {
        // The result type OrderItemsBM is inferred from the OrderAddonsResponseBM constructor,
        // which requires OrderItemsRM to meet the BusinessModelConvertible bound.
        return new OrderAddonsResponseBM(parseListToBusinessModels(orderItems));
    }

    @Override
    public @NonNull <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }

    public static class VasProductRM extends BaseRemoteModel<AddonsDetailBM> {
        @Expose
        @SerializedName("vas_product_id")
        public Integer vasProductId;

        @Override
        @NonNull
        public AddonsDetailBM toBusinessModel() {
            // Uses the id-only constructor, so name, price, VAT, total, image and description stay
            // null. Such an add-on equals a fully built one only where that one's name is also
            // null.
            return new AddonsDetailBM(vasProductId);
        }

        @Override
        public @NonNull <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
            return ModelListConverter.toBusinessModels(this, remoteModels);
        }
    }

    public static class OrderItemsRM extends BaseRemoteModel<OrderAddonsResponseBM.OrderItemsBM> {

        @Expose
        @SerializedName("cafu_vehicle_id")
        public String cafuVehicleId;

        @Expose
        @SerializedName("vas_products")
        public List<VasProductRM> vasProducts;

        @Override
        @NonNull
        public OrderAddonsResponseBM.OrderItemsBM toBusinessModel() {
            // Repeats the delegation one level down to produce this item's AddonsDetailBM list;
            // cafuVehicleId is not passed on.
            return new OrderAddonsResponseBM.OrderItemsBM(parseListToBusinessModels(vasProducts));
        }

        @Override
        public @NonNull <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
            return ModelListConverter.toBusinessModels(this, remoteModels);
        }
    }
}

/*
 * Request body for creating an order, built by calling the no-argument constructor and then
 * assigning its public fields directly. Gson writes each field under the snake_case key in its
 * annotation. The class implements Serializable, and so does its nested schedule entry type, so a
 * filled request with schedule entries can go where Java serialization is needed.
 */
package app.models.order;

import app.models.VehiclesWithOrderInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreateOrderRequest implements Serializable {
    /**
     * Leaves every field at its default: null for strings, boxed numbers and lists, and 0 for
     * applyPromo.
     */
    public CreateOrderRequest() {
    }

    @SerializedName("customer_username")
    @Expose
    public String customerUsername;
    @SerializedName("customer_phone")
    @Expose
    public String customerPhone;
    @SerializedName("customer_email")
    @Expose
    public String customerEmail;
    @SerializedName("customer_address")
    @Expose
    public String customerAddress;
    @SerializedName("address_description")
    @Expose
    public String addressDescription;
    @SerializedName("address_title")
    @Expose
    public String addressTitle;
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("payment_method")
    @Expose
    public String paymentMethod;
    @SerializedName("app_access_token")
    @Expose
    public String appAccessToken;
    @SerializedName("promo_code")
    @Expose
    public String promoCode;
    /**
     * A primitive int, so unlike the boxed fields it can never be null and holds 0 until set.
     */
    @SerializedName("apply_promo")
    @Expose
    public int applyPromo;
    @SerializedName("checkout_card_id")
    @Expose
    public String checkoutCardId;
    @SerializedName("wallet_id")
    @Expose
    public String walletId;
    @SerializedName("job_description")
    @Expose
    public String jobDescription;
    @SerializedName("job_pickup_datetime")
    @Expose
    public String jobPickupDatetime;
    /**
     * Boxed Integer, as are formId and isScheduled, so each can stay null when the caller does not
     * set it.
     */
    @SerializedName("upfront_eta")
    @Expose
    public Integer upfrontEta;
    @SerializedName("form_id")
    @Expose
    public Integer formId;
    @SerializedName("is_scheduled")
    @Expose
    public Integer isScheduled;
    @SerializedName("job_delivery_datetime")
    @Expose
    public String jobDeliveryDatetime;
    @SerializedName("app_device_type")
    @Expose
    public String appDeviceType;
    @SerializedName("timezone")
    @Expose
    public String timezone;
    /**
     * Starts null; the caller assigns the vehicle list before sending.
     */
    @SerializedName("vehicles_with_order_info")
    @Expose
    public List<VehiclesWithOrderInfo> vehiclesWithOrderInfo = null;
    /**
     * Also starts null, and holds SubscriptionSchedule entries when assigned.
     */
    @SerializedName("subscription_schedule")
    @Expose
    public List<SubscriptionSchedule> subscriptionSchedule = null;

    /**
     * Public nested type, so code outside this class can create entries for
     * subscriptionSchedule.
     */
    public static class SubscriptionSchedule implements Serializable {
        /**
         * Both day and slots are plain strings; their content is whatever the caller places there.
         */
        @SerializedName("day")
        @Expose
        public String day;
        @SerializedName("slots")
        @Expose
        public String slots;

    }
}

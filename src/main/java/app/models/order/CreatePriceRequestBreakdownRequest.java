/*
 * Request body for a price breakdown. It carries the access token, promo fields, card id,
 * location, timezone, device type, pickup and delivery times and the vehicles with their order
 * info. Fields are public and set directly, and Gson writes them under the annotated keys.
 */
package app.models.order;

import app.models.VehiclesWithOrderInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreatePriceRequestBreakdownRequest implements Serializable {
    @SerializedName("app_access_token")
    @Expose
    public String appAccessToken;
    @SerializedName("promo_code")
    @Expose
    public String promoCode;
    /**
     * A primitive int, so it holds 0 unless set.
     */
    @SerializedName("apply_promo")
    @Expose
    public int applyPromo;
    @SerializedName("checkout_card_id")
    @Expose
    public String checkoutCardId;
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    /**
     * The Java field is named timeZone, but SerializedName keeps the JSON key as timezone.
     */
    @SerializedName("timezone")
    @Expose
    public String timeZone;
    @SerializedName("app_device_type")
    @Expose
    public String appDeviceType;
    @SerializedName("job_pickup_datetime")
    @Expose
    public String jobPickupDatetime;
    @SerializedName("job_delivery_datetime")
    @Expose
    public String jobDeliveryDatetime;
    /**
     * Starts null until the caller assigns the vehicle list.
     */
    @SerializedName("vehicles_with_order_info")
    @Expose
    public List<VehiclesWithOrderInfo> vehiclesWithOrderInfo = null;

}

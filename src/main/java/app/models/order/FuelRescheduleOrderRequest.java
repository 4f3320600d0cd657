/*
 * Request body for rescheduling an order with new pickup and delivery times. Both times are fixed
 * at construction, while the access token is assigned afterwards through setAppAccessToken and
 * stays null until then.
 */
package app.models.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FuelRescheduleOrderRequest implements Serializable {
    /**
     * The argument order is delivery first, then pickup, which is easy to swap at call sites.
     */
    public FuelRescheduleOrderRequest(String jobDeliveryDatetime, String jobPickupDatetime) {
        this.jobDeliveryDatetime = jobDeliveryDatetime;
        this.jobPickupDatetime = jobPickupDatetime;
    }

    @SerializedName("app_access_token")
    @Expose
    private String appAccessToken;
    @SerializedName("job_delivery_datetime")
    @Expose
    private String jobDeliveryDatetime;
    @SerializedName("job_pickup_datetime")
    @Expose
    private String jobPickupDatetime;

    public void setAppAccessToken(String appAccessToken) {
        this.appAccessToken = appAccessToken;
    }
}

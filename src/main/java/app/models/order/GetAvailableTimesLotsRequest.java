/*
 * Request body for querying available time slots on a given date and location. It also sends the
 * timezone, access token, device type and the vehicles for the order. Fields are public and
 * assigned directly, and the vehicle list starts null.
 */
package app.models.order;

import app.models.VehiclesWithOrderInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAvailableTimesLotsRequest implements Serializable {


    /**
     * Sent as a string; the caller decides its format.
     */
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("timezone")
    @Expose
    public String timezone;
    @SerializedName("app_access_token")
    @Expose
    public String appAccessToken;
    @SerializedName("app_device_type")
    @Expose
    public String appDeviceType;
    @SerializedName("vehicles_with_order_info")
    @Expose
    public List<VehiclesWithOrderInfo> vehiclesWithOrderInfo = null;
}

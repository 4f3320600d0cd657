/*
 * Describes one order (job) as read from JSON by Gson, with each field mapped to its snake_case
 * key through @SerializedName. toBusinessModel turns it into an OrderBusinessModel from the job
 * id, status, pickup and delivery datetimes, scheduled flag and the nested vehicles list. The
 * vehicles are converted by handing the list to parseListToBusinessModels, which delegates to
 * ModelListConverter. Each vehicle element is a VehicleOrderListRemoteModel, which yields a
 * VehicleOrderListBusinessModel.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderRemoteModel extends BaseRemoteModel<OrderBusinessModel> {

    /**
     * Boxed fields such as this one stay null when the JSON lacks the key, whereas the primitive
     * jobStatus, vertical and formId stay 0.
     */
    @Expose
    @SerializedName("job_id")
    private Integer jobId;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("recurring_id")
    private String recurringId;
    @Expose
    @SerializedName("subscription_id")
    private String subscriptionId;
    @Expose
    @SerializedName("job_status")
    private int jobStatus;
    @Expose
    @SerializedName("pickup_delivery_relationship")
    private String pickupDeliveryRelationship;
    /**
     * has_pickup and has_delivery are declared as Integer, so the JSON must hold numbers for them
     * rather than true or false.
     */
    @Expose
    @SerializedName("has_pickup")
    private Integer hasPickup;
    @Expose
    @SerializedName("has_delivery")
    private Integer hasDelivery;
    @Expose
    @SerializedName("job_pickup_datetime")
    private String jobPickupDatetime;
    @Expose
    @SerializedName("job_delivery_datetime")
    private String jobDeliveryDatetime;
    @Expose
    @SerializedName("job_pickup_address")
    private String jobPickupAddress;
    @Expose
    @SerializedName("job_address")
    private String jobAddress;
    @Expose
    @SerializedName("job_latitude")
    private String jobLatitude;
    @Expose
    @SerializedName("job_longitude")
    private String jobLongitude;
    @Expose
    @SerializedName("job_time")
    private String jobTime;
    @Expose
    @SerializedName("job_description")
    private String jobDescription;
    @Expose
    @SerializedName("job_type")
    private Integer jobType;
    @Expose
    @SerializedName("customer_order_rating")
    private Integer customerOrderRating;
    @Expose
    @SerializedName("is_customer_rated")
    private Integer isCustomerRated;
    @Expose
    @SerializedName("customer_phone")
    private String customerPhone;
    @Expose
    @SerializedName("fleet_id")
    private Integer fleetId;
    @Expose
    @SerializedName("vertical")
    private int vertical;
    @Expose
    @SerializedName("form_id")
    private int formId;
    @Expose
    @SerializedName("is_scheduled")
    private Integer isScheduled;
    @Expose
    @SerializedName("creation_datetime")
    private String creationDatetime;
    @Expose
    @SerializedName("customer_comment")
    private String customerComment;
    /**
     * Each element turns itself into a VehicleOrderListBusinessModel when the list is passed
     * through parseListToBusinessModels.
     */
    @Expose
    @SerializedName("vehicles")
    private ArrayList<VehicleOrderListRemoteModel> vehicles;

    @NonNull
    @Override
    public OrderBusinessModel toBusinessModel() {
        // The pickup and delivery datetimes are passed on as the raw JSON strings, with no parsing
        // here.
        return new OrderBusinessModel(
                jobId,
                jobStatus,
                jobPickupDatetime,
                jobDeliveryDatetime,
                isScheduled,
                parseListToBusinessModels(vehicles)
        );

    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> data) {
        // Passes this model and the list to the shared converter; toBusinessModel uses it for the
        // vehicles list.
        return ModelListConverter.toBusinessModels(this, data);
    }
}

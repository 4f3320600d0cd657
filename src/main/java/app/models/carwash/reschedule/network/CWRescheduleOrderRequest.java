/*
 * Request body for rescheduling an order. Gson serialises it as one "timeSlot" object built from
 * the given CWTimeSlot.
 */
package app.models.carwash.reschedule.network;

import app.models.carwash.order.create.CWTimeSlot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CWRescheduleOrderRequest {

    @Expose
    @SerializedName("timeSlot")
    private CWTimeSlot timeSlot;

    public CWRescheduleOrderRequest(CWTimeSlot timeSlot) {
        this.timeSlot = timeSlot;
    }
}

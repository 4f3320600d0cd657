/*
 * Time slot response envelope. Gson reads the top-level "data" array of days into the list, which
 * is null if that key is absent.
 */
package app.models.carwash.timeSlots.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWTimeSlotsAPIResponse {

    @Expose
    @SerializedName("data")
    private List<CWTimeSlotDayRM> data;

    public List<CWTimeSlotDayRM> getData() {
        return data;
    }
}

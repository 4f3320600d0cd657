/*
 * Time slot sent with a new order: a date string plus boxed beginsAt and endsAt values, which Gson
 * writes as JSON numbers or omits when null.
 */
package app.models.carwash.order.create;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CWTimeSlot {

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("beginsAt")
    private Long beginsAt;
    @Expose
    @SerializedName("endsAt")
    private Long endsAt;

    public CWTimeSlot(String date, Long beginsAt, Long endsAt) {
        this.date = date;
        this.beginsAt = beginsAt;
        this.endsAt = endsAt;
    }

}

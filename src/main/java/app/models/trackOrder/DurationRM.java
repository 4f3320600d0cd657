/*
 * Gson-mapped holder for a duration's numeric value, which stays null when the JSON omits it.
 */
package app.models.trackOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DurationRM {

    @Expose
    @SerializedName("value")
    private Long value;

    public Long getValue() {
        return value;
    }

}

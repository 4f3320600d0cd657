/*
 * Gson-mapped holder for the directions object of a track-order response, exposing only its nested
 * duration.
 */
package app.models.trackOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DirectionsRM {

    @Expose
    @SerializedName("duration")
    private DurationRM duration;

    public DurationRM getDuration() {
        return duration;
    }
}

/*
 * Request-side coordinate pair, serialized as lng and lat; the constructor takes lng first, so
 * check the argument order at call sites.
 */
package app.models.carwash.order.create;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CWCoords {

    @Expose
    @SerializedName("lng")
    private Double lng;
    @Expose
    @SerializedName("lat")
    private Double lat;

    public CWCoords(Double lng, Double lat) {
        this.lng = lng;
        this.lat = lat;
    }
}

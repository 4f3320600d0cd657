/*
 * Response holding a list of per-service points configuration items, read by Gson from the
 * "points" key and returned unconverted by getPoints.
 */
package app.models.loyalty.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Loyalty Config Points API response service model class
 */
public class LoyaltyConfigPointsAPIResponse {

    @Expose
    @SerializedName("points")
    private List<LoyaltyPointsConfigItemRM> points;

    public List<LoyaltyPointsConfigItemRM> getPoints() {
        return points;
    }
}

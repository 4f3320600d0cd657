/*
 * Request body for rating an order. Gson writes the value under the "rating" key.
 */
package app.models.carwash.rating.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CWRateOrderRequest {

    @Expose
    @SerializedName("rating")
    private Integer rating;

    public CWRateOrderRequest(Integer rating) {
        this.rating = rating;
    }
}

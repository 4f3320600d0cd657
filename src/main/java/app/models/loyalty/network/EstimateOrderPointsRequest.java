/*
 * Request body for estimating order points: a list of per-item requests that Gson serializes under
 * the JSON key "items".
 */
package app.models.loyalty.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Estimate Order points request service model class
 */
public class EstimateOrderPointsRequest {

    @Expose
    @SerializedName("items")
    private final List<OrderPointsItemRequest> items;

    public EstimateOrderPointsRequest(
            List<OrderPointsItemRequest> items
    ) {
        this.items = items;
    }

}

/*
 * Immutable request for one order item: a service code, a product code, a fullTank flag and an
 * estimated amount. Gson serializes it, and EstimateOrderPointsRequest collects these items under
 * "items".
 */
package app.models.loyalty.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Order Points Item request service model class
 */
public class OrderPointsItemRequest {

    @Expose
    @SerializedName("serviceCode")
    private final String serviceCode;

    @Expose
    @SerializedName("productCode")
    private final String productCode;

    @Expose
    @SerializedName("fullTank")
    private final Boolean fullTank;

    @Expose
    @SerializedName("estimatedAmount")
    private final OrderEstimatedAmountRequest estimatedAmount;

    public OrderPointsItemRequest(
            String serviceCode,
            String productCode,
            Boolean fullTank,
            OrderEstimatedAmountRequest estimatedAmount
    ) {
        // No validation is done: any argument, including null, is stored as given and serialized
        // according to the Gson configuration.
        this.serviceCode = serviceCode;
        this.productCode = productCode;
        this.fullTank = fullTank;
        this.estimatedAmount = estimatedAmount;
    }
}

/*
 * Immutable estimated amount, a value and a currency that Gson writes under the "value" and
 * "currency" keys; OrderPointsItemRequest nests it under estimatedAmount.
 */
package app.models.loyalty.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Estimated amount request service model class
 */
public class OrderEstimatedAmountRequest {

    @Expose
    @SerializedName("value")
    private final Double value;

    @Expose
    @SerializedName("currency")
    private final String currency;

    public OrderEstimatedAmountRequest(
            Double value,
            String currency
    ) {
        this.value = value;
        this.currency = currency;
    }
}

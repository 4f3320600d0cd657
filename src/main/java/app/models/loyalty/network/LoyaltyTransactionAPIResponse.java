/*
 * Transaction history response whose "data" array Gson fills with LoyaltyTransactionRM entries,
 * returned unconverted by getData.
 */
package app.models.loyalty.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Loyalty Transaction API response service model class
 */
public class LoyaltyTransactionAPIResponse {

    @Expose
    @SerializedName("data")
    private List<LoyaltyTransactionRM> data;

    public List<LoyaltyTransactionRM> getData() {
        return data;
    }
}

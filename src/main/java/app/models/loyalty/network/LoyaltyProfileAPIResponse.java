/*
 * Profile response envelope whose "data" object holds the LoyaltyProfileDataRM returned by
 * getData.
 */
package app.models.loyalty.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Loyalty Profile Response class
 */
public class LoyaltyProfileAPIResponse {

    @Expose
    @SerializedName("data")
    private LoyaltyProfileDataRM data;

    public LoyaltyProfileDataRM getData() {
        return data;
    }
}

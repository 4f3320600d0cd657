/*
 * Points progress within the current period, deserialized by Gson; its package-private getters are
 * read by LoyaltyNextTierRM, which returns zero when this object is absent.
 */
package app.models.loyalty.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Loyalty Current Period Points service model class
 */
public class LoyaltyCurrentPeriodPointsRM {

    @Expose
    @SerializedName("currentPeriod")
    private Integer currentPeriod;

    @Expose
    @SerializedName("required")
    private Integer required;

    @Expose
    @SerializedName("threshold")
    private Integer threshold;

    Integer getCurrentPeriod() {
        return currentPeriod;
    }

    Integer getThreshold() {
        return threshold;
    }
}

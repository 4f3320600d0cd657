/*
 * Describes one job awaiting a rating, as parsed by Gson, with its id, currency and the captured
 * and held amounts; getters and setters read and replace each value.
 */
package app.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PendingRatingJob  implements Serializable {

    @SerializedName("job_id")
    @Expose
    private Integer jobId;
    @SerializedName("captured_amount")
    @Expose
    private Double capturedAmount;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("hold_amount")
    @Expose
    private Integer holdAmount;

    public Double getCapturedAmount() {
        return capturedAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getHoldAmount() {
        return holdAmount;
    }

    public Integer getJobId() {
        return jobId;
    }

    public void setCapturedAmount(Double capturedAmount) {
        this.capturedAmount = capturedAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHoldAmount(Integer holdAmount) {
        this.holdAmount = holdAmount;
    }

    public void setJobId(Integer jobId) {
        this.jobId = jobId;
    }
}

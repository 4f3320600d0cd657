/*
 * Holds one unpaid amount tied to a job, read by Gson from job_id and pending_amount; both getters
 * return null when the matching key is missing.
 */
package app.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VendorDebt implements Serializable {

    @SerializedName("job_id")
    @Expose
    private Integer jobID;

    @SerializedName("pending_amount")
    @Expose
    private Double pendingAmount;

    public Integer getJobID() {
        return jobID;
    }

    public Double getPendingAmount() {
        return pendingAmount;
    }
}

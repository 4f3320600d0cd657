/*
 * Keeps the job id returned when an order is created.
 */
package app.models.order;

import app.core.BaseBusinessModel;

public class CreateOrderBusinessModel extends BaseBusinessModel {
    private Integer jobId;

    public CreateOrderBusinessModel(Integer jobId) {
        this.jobId = jobId;
    }

    public String getJobIdString(){
        // String.valueOf on a null Integer gives the text null rather than throwing.
        return String.valueOf(jobId);
    }
}

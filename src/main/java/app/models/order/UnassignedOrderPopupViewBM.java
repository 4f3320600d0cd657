/*
 * Flattened popup data: title and body text, the three button flags and the job id. It is built by
 * UnassignedOrderPopupRM, and every value is returned as given.
 */
package app.models.order;

import app.core.BaseBusinessModel;

public class UnassignedOrderPopupViewBM extends BaseBusinessModel{
    private String title;
    private String body;
    private Boolean cancelButton;
    private Boolean crossButton;
    private Boolean rescheduleButton;
    private Integer jobId;

    /**
     * The parameter order differs from the field order: body before title, and cross before
     * cancel. Callers must pass values in this order.
     */
    public UnassignedOrderPopupViewBM(String body, String title, Boolean crossButton, Boolean cancelButton, Boolean rescheduleButton, Integer jobId) {
        this.body = body;
        this.title = title;
        this.crossButton = crossButton;
        this.cancelButton = cancelButton;
        this.rescheduleButton = rescheduleButton;
        this.jobId = jobId;
    }

    public String getBody() {
        return body;
    }

    public Boolean getCancelButton() {
        return cancelButton;
    }

    public Boolean getCrossButton() {
        return crossButton;
    }

    public Integer getJobId() {
        return jobId;
    }

    public Boolean getRescheduleButton() {
        return rescheduleButton;
    }

    public String getTitle() {
        return title;
    }

}

/*
 * Gson target for the view block of an unassigned-order popup: title, body and three button flags.
 * It has no conversion of its own; UnassignedOrderPopupRM reads it through the getters. The
 * setters let values be filled in or changed after parsing.
 */
package app.models.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnassignedOrderPopupViewRM implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("body")
    private String body;
    /**
     * The button keys are camelCase in the JSON, unlike the snake_case keys used by the other
     * remote models here.
     */
    @Expose
    @SerializedName("cancelButton")
    private Boolean cancelButton;
    @Expose
    @SerializedName("crossButton")
    private Boolean crossButton;
    /**
     * The button flags are Boolean wrappers, so a missing key leaves them null rather than false.
     */
    @Expose
    @SerializedName("rescheduleButton")
    private Boolean rescheduleButton;

    public String getBody() {
        return body;
    }

    public Boolean getCancelButton() {
        return cancelButton;
    }

    public Boolean getCrossButton() {
        return crossButton;
    }

    public Boolean getRescheduleButton() {
        return rescheduleButton;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCancelButton(Boolean cancelButton) {
        this.cancelButton = cancelButton;
    }

    public void setCrossButton(Boolean crossButton) {
        this.crossButton = crossButton;
    }

    public void setRescheduleButton(Boolean rescheduleButton) {
        this.rescheduleButton = rescheduleButton;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

/*
 * Business model for one help answer, holding five strings that are set once in the constructor.
 * The class has no setters, and it does no parsing or checking of the values.
 */
package app.models.help;

import app.core.BaseBusinessModel;

public class AnswerDetailBM extends BaseBusinessModel {

    private String service;
    private String action;
    private String timeState;
    private String message;
    private String status;

    /**
     * Every argument is stored exactly as given, and a null is passed through to its getter
     * unchanged.
     */
    public AnswerDetailBM(String service, String action, String timeState, String message, String status) {
        this.service = service;
        this.action = action;
        this.timeState = timeState;
        this.message = message;
        this.status = status;
    }


    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    public String getService() {
        return service;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeState() {
        return timeState;
    }
}

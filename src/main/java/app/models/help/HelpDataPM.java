package app.models.help;

import java.io.Serializable;

/**
 * A help question for an order, with the action it leads to and its answer.
 */
public class HelpDataPM implements Serializable {

    private String query;
    private String action;
    private String message;

    public HelpDataPM(String query, String action, String message) {
        this.query = query;
        this.action = action;
        this.message = message;
    }

    public String getQuery() {
        return query;
    }

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Business model pairing a help query string with its list of answer details. Both values are
 * stored by reference as given and are read back only through getters.
 */
package app.models.help;

import app.core.BaseBusinessModel;

import java.util.List;

public class HelpDataBM extends BaseBusinessModel {
    private String query;
    private List<AnswerDetailBM> details;

    public HelpDataBM(String query, List<AnswerDetailBM> details) {
        this.query = query;
        this.details = details;
    }

    public List<AnswerDetailBM> getDetails() {
        return details;
    }

    public String getQuery() {
        return query;
    }
}

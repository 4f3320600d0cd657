/*
 * Gson-mapped remote model for one help answer. The JSON keys service, action, time_state, message
 * and status fill the matching fields, and toBusinessModel copies them unchanged into an
 * AnswerDetailBM.
 */
package app.models.help.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.help.AnswerDetailBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerDetailRM extends BaseRemoteModel<AnswerDetailBM> {

    @Expose
    @SerializedName("service")
    private String service;

    @Expose
    @SerializedName("action")
    private String action;

    /**
     * The JSON key is snake case while the field is camel case, so this annotation must stay if
     * the field is renamed.
     */
    @Expose
    @SerializedName("time_state")
    private String timeState;

    @Expose

    @SerializedName("message")
    private String message;

    @Expose

    @SerializedName("status")
    private String status;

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

    @NonNull
    @Override
    public AnswerDetailBM toBusinessModel() {
        // Passes the fields in constructor order. A key absent from the JSON leaves its field
        // null, and that null is carried into the business model.
        return new AnswerDetailBM(service, action, timeState, message, status);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        // Delegates list conversion to the shared converter, passing this instance with the list.
        return ModelListConverter.toBusinessModels(this, list);
    }
}

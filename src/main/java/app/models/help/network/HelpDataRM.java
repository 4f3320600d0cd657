/*
 * Gson-mapped remote model for one help entry. It holds a query string and a nested list of
 * AnswerDetailRM, and toBusinessModel turns it into a HelpDataBM.
 */
package app.models.help.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.help.HelpDataBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HelpDataRM extends BaseRemoteModel<HelpDataBM> {

    @Expose

    @SerializedName("query")
    private String query;

    @Expose

    @SerializedName("details")
    private List<AnswerDetailRM> details;


    public List<AnswerDetailRM> getDetails() {
        return details;
    }

    public String getQuery() {
        return query;
    }


    @NonNull
    @Override
    public HelpDataBM toBusinessModel() {
        // parseList converts the nested remote details into the business-model list that
        // HelpDataBM holds. Each element is an AnswerDetailRM, whose own toBusinessModel builds an
        // AnswerDetailBM.
        return new HelpDataBM(query, parseList(details));
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

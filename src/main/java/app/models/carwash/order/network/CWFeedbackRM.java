/*
 * Package-private remote model for an order's feedback, holding only a boxed rating. CWDataRM
 * reaches it and skips it when the feedback key is missing.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWFeedbackBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class CWFeedbackRM extends BaseRemoteModel<CWFeedbackBM> {

    @Expose
    @SerializedName("rating")
    private Integer rating;

    /**
     * Passes the boxed rating straight through, so a missing rating arrives as null rather than 0.
     */
    @NonNull
    @Override
    public CWFeedbackBM toBusinessModel() {
        return new CWFeedbackBM(
                rating
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }

}

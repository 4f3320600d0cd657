/*
 * Unwraps an order-status response whose "data" object holds a CWOrderStatusRM, and converts it to
 * a CWOrderStatusBM by delegating to that nested model.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWOrderStatusBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWOrdersStatusAPIResponse extends BaseRemoteModel<CWOrderStatusBM> {

    @SerializedName("data")
    @Expose
    private CWOrderStatusRM data;

    @NonNull
    @Override
    public CWOrderStatusBM toBusinessModel() {
        // The "data" object must be present: when the body lacks it, this dereference throws
        // NullPointerException before any business model is built.
        return data.toBusinessModel();
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        // List conversion is handed to ModelListConverter with this instance as context; the same
        // one-line delegation appears in every remote model here.
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}

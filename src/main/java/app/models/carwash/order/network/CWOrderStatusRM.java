/*
 * Remote form of a bare order status, read from the status key and copied unchanged into
 * CWOrderStatusBM.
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

public class CWOrderStatusRM extends BaseRemoteModel<CWOrderStatusBM> {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * There is no default or validation: a missing status key gives a business model whose
     * getStatus returns null.
     */
    @NonNull
    @Override
    public CWOrderStatusBM toBusinessModel() {
        return new CWOrderStatusBM(status);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }

}

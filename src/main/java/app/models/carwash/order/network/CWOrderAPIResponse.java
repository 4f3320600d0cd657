/*
 * Envelope for a single-order response, with the order under the data key.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWOrderBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWOrderAPIResponse extends BaseRemoteModel<CWOrderBM> {

    @Expose
    @SerializedName("data")
    private CWDataRM data;

    /**
     * Wraps the converted order in CWOrderBM; data must be present, because a null data throws
     * NullPointerException here.
     */
    @NonNull
    @Override
    public CWOrderBM toBusinessModel() {
        return new CWOrderBM(data.toBusinessModel());
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }

}

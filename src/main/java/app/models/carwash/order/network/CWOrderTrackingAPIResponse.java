/*
 * Envelope for a tracking response, with the tracking payload under the data key.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWOrderTrackingBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWOrderTrackingAPIResponse extends BaseRemoteModel<CWOrderTrackingBM> {

    @Expose
    @SerializedName("data")
    private CWOrderTrackingRM data;

    /**
     * Unlike CWOrderAPIResponse, this returns the inner model directly with no wrapper. data must
     * be present, or this throws NullPointerException.
     */
    @NonNull
    @Override
    public CWOrderTrackingBM toBusinessModel() {
        return data.toBusinessModel();
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }

}

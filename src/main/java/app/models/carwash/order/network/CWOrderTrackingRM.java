/*
 * Live tracking payload with a status plus an optional ETA and optional coordinates, converted
 * into CWOrderTrackingBM.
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

public class CWOrderTrackingRM extends BaseRemoteModel<CWOrderTrackingBM> {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("eta")
    private CWOrderEtaRM eta;

    @Expose
    @SerializedName("coords")
    private CWOrderCoordsRM coords;

    /**
     * eta and coords are converted only when present and are otherwise passed as null, which
     * CWOrderTrackingBM marks as nullable. status is passed through even when it is missing. For
     * example, a payload carrying only status yields a model whose getEta and getCoords both
     * return null.
     */
    @NonNull
    @Override
    public CWOrderTrackingBM toBusinessModel() {
        return new CWOrderTrackingBM(status, eta == null ? null : eta.toBusinessModel(), coords != null ? coords.toBusinessModel() : null);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }

}

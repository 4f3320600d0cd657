/*
 * A single position read from the lat and lng keys; CWOrderCoordsRM uses it for both the pilot
 * point and the customer point.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWLatLngBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWLatLngRM extends BaseRemoteModel<CWLatLngBM> {

    @Expose
    @SerializedName("lat")
    private Double lat;

    @Expose
    @SerializedName("lng")
    private Double lng;

    /**
     * Passes lat first, unlike CWCoordsRM, which passes lng first. Keep each order matched to its
     * own business model's constructor.
     */
    @NonNull
    @Override
    public CWLatLngBM toBusinessModel() {
        return new CWLatLngBM(lat, lng);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }

}

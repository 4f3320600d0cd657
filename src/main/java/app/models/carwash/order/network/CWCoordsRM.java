/*
 * Coordinate pair read from the lng and lat JSON keys and handed to CWCoordsBM.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWCoordsBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWCoordsRM extends BaseRemoteModel<CWCoordsBM> {

    @Expose
    @SerializedName("lng")
    private Double lng;

    @Expose
    @SerializedName("lat")
    private Double lat;

    /**
     * Passes lng before lat. Both are boxed, so either one is null when the JSON lacks it.
     */
    @NonNull
    @Override
    public CWCoordsBM toBusinessModel() {
        return new CWCoordsBM(lng, lat);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }

}

/*
 * Tracking coordinates for the pilot and the customer, each of which is optional in the JSON.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWOrderCoordsBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWOrderCoordsRM extends BaseRemoteModel<CWOrderCoordsBM> {

    @Expose
    @SerializedName("pilot")
    private CWLatLngRM pilot;

    @Expose
    @SerializedName("customer")
    private CWLatLngRM customer;

    /**
     * Converts each position only when it is present and passes null otherwise. For example, a
     * response with only the customer point yields a model whose getPilot returns null. The
     * pilot-then-customer argument order matches the CWOrderCoordsBM constructor.
     */
    @NonNull
    @Override
    public CWOrderCoordsBM toBusinessModel() {
        return new CWOrderCoordsBM(pilot == null ? null : pilot.toBusinessModel(), customer != null ? customer.toBusinessModel() : null);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }

}

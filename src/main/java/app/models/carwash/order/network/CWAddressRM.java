/*
 * Gson-filled address from an order response, converted into CWAddressBM for use in the app.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWAddressBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWAddressRM extends BaseRemoteModel<CWAddressBM> {

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("coords")
    private CWCoordsRM coords;

    /**
     * coords must be present, because a missing coords object makes this throw
     * NullPointerException. coords is converted twice, once to read the latitude and once to read
     * the longitude.
     */
    @NonNull
    @Override
    public CWAddressBM toBusinessModel() {
        return new CWAddressBM(
                notes,
                name,
                coords.toBusinessModel().getLat(),
                coords.toBusinessModel().getLng()
        );
    }

    /**
     * Delegates list conversion to ModelListConverter and passes this instance; every remote model
     * in this package uses the same body.
     */
    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }
}

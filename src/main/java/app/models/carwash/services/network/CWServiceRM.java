/*
 * Gson model of a car wash service with id, code and name, converted one to one into CWServiceBM.
 */
package app.models.carwash.services.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.services.CWServiceBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWServiceRM extends BaseRemoteModel<CWServiceBM> {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @NonNull
    @Override
    public CWServiceBM toBusinessModel() {
        // The constructor takes id before code, unlike the field order. All three are Strings, so
        // keep this exact order or the values swap without any compile error.
        return new CWServiceBM(id, code, name);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remote) {
        return ModelListConverter.toBusinessModels(this, remote);
    }
}

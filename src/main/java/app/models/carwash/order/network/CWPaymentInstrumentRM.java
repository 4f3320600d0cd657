/*
 * Converts one payment instrument (id, method, nested card properties) to a CWPaymentInstrumentBM,
 * which in turn converts its CWPropertiesRM child.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWPaymentInstrumentBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWPaymentInstrumentRM extends BaseRemoteModel<CWPaymentInstrumentBM>{

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("method")
    @Expose
    private String method;

    @SerializedName("properties")
    @Expose
    private CWPropertiesRM properties;

    @NonNull
    @Override
    public CWPaymentInstrumentBM toBusinessModel() {

        // id and method pass through unchanged, but properties is dereferenced without a check, so
        // an instrument JSON lacking "properties" throws NullPointerException here.
        return new CWPaymentInstrumentBM(id,
                method,
                properties.toBusinessModel());
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}

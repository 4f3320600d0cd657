/*
 * Carries the card details of a payment instrument, the last-four digits and the scheme, and
 * copies them into a CWPropertiesBM.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWPropertiesBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWPropertiesRM extends BaseRemoteModel<CWPropertiesBM>{

    @SerializedName("last4")
    @Expose
    private String last4;

    @SerializedName("scheme")
    @Expose
    private String scheme;

    @NonNull
    @Override
    public CWPropertiesBM toBusinessModel() {
        // Both arguments are Strings in the order last4 then scheme, so the compiler would not
        // catch a reversed order.
        return new CWPropertiesBM(last4,scheme);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }

}

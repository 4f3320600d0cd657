/*
 * Reads the "deletable" flag from a card-deletion check response and wraps it in a
 * CWCardDeletableBM.
 */
package app.models.carwash.payment.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.payment.CWCardDeletableBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWCardDeletableRM  extends BaseRemoteModel<CWCardDeletableBM> {

    /**
     * As a boxed Boolean this field is null when the key is missing or null in the JSON.
     */
    @SerializedName("deletable")
    @Expose
    private Boolean deletable;

    @NonNull
    @Override
    public CWCardDeletableBM toBusinessModel() {
      // A null flag is unboxed by the CWCardDeletableBM constructor and throws, so this conversion
      // needs the server to send "deletable".
      return new CWCardDeletableBM(deletable);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}

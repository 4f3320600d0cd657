/*
 * Wraps the JSON envelope of the add-payment response: Gson reads the "data" object into an
 * InstrumentStartRM, and toBusinessModel unwraps it into an InstrumentStartBM.
 */
package app.models.payment;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.payment.network.InstrumentStartRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddPaymentAPIResponse extends BaseRemoteModel<InstrumentStartBM> {

    @Expose
    @SerializedName("data")
    private InstrumentStartRM data;

    @NonNull
    @Override
    public InstrumentStartBM toBusinessModel() {
        // If the body has no "data" object, data stays null and this throws NullPointerException.
        return data.toBusinessModel();
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        // Delegates list conversion to ModelListConverter, passing this instance along with the
        // list.
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}

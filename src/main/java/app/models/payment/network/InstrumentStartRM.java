/*
 * Gson fills these fields from the "data" object of an instrument start response, keyed by the
 * same camelCase names, and toBusinessModel copies them unchanged into an InstrumentStartBM.
 * Fields absent from the JSON stay null and pass through as null.
 */
package app.models.payment.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.payment.InstrumentStartBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstrumentStartRM extends BaseRemoteModel<InstrumentStartBM> {

    @Expose
    @SerializedName("checkoutCustomerId")
    private String checkoutCustomerId;

    @Expose
    @SerializedName("paymentReference")
    private String paymentReference;

    @Expose
    @SerializedName("redirectUrl")
    private String redirectUrl;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("verificationURL")
    private String verificationURL;

    @NonNull
    @Override
    public InstrumentStartBM toBusinessModel() {
        // verificationURL is passed fourth and status fifth to match the InstrumentStartBM
        // constructor, not the field order of this class.
        return new InstrumentStartBM(checkoutCustomerId,
                paymentReference,
                redirectUrl,
                verificationURL,
                status);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        // Delegates list conversion to ModelListConverter, passing this instance along with the
        // list.
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}

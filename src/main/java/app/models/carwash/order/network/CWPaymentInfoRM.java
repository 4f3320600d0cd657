/*
 * Maps a payment-info JSON object with "instruments" and "transactions" arrays to a
 * CWPaymentInfoBM. Each array is converted element by element, so building the result walks
 * CWPaymentInstrumentRM and CWTransactionsRM down to their own business models.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWPaymentInfoBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWPaymentInfoRM extends BaseRemoteModel<CWPaymentInfoBM> {

    @SerializedName("instruments")
    @Expose
    private List<CWPaymentInstrumentRM> instruments;

    @SerializedName("transactions")
    @Expose
    private List<CWTransactionsRM> transactions;

    @NonNull
    @Override
    public CWPaymentInfoBM toBusinessModel() {
        // Both lists go through the inherited parseList helper. The constructor takes instruments
        // first and transactions second, and swapping the arguments would change which list ends
        // up in each slot.
        return new CWPaymentInfoBM(parseList(instruments),parseList(transactions));
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}

/*
 * Gson-mapped price entry read from the "amount", "currency" and "text" keys. It is turned into a
 * CWPriceItemBM that is built from the amount alone.
 */
package app.models.carwash.products.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.products.CWPriceItemBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWPriceItemRM extends BaseRemoteModel<CWPriceItemBM> {

    @Expose
    @SerializedName("amount")
    private Integer amount;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("text")
    private String text;

    @NonNull
    @Override
    public CWPriceItemBM toBusinessModel() {
        return new CWPriceItemBM(amount);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remote) {
        // Hands list conversion to ModelListConverter together with this instance. Each other
        // remote model class in this package has the same override.
        return ModelListConverter.toBusinessModels(this, remote);
    }
}

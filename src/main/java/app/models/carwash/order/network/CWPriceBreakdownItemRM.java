/*
 * Holds one line of a price breakdown (amount, currency, name, text) and turns it into a
 * CWPriceBreakdownItemBM with no transformation of the values.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWPriceBreakdownItemBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWPriceBreakdownItemRM extends BaseRemoteModel<CWPriceBreakdownItemBM> {

    /**
     * A boxed Double, so a missing or null "amount" stays null and is passed on as null instead of
     * becoming 0.0.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("text")
    @Expose
    private String text;

    @NonNull
    @Override
    public CWPriceBreakdownItemBM toBusinessModel() {
        // The constructor order currency, text, name, amount differs from the field order. Because
        // text and name are both Strings, swapping them would still compile while silently
        // exchanging the label values.
        return new CWPriceBreakdownItemBM(
                currency,
                text,
                name,
                amount
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}

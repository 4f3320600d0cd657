/*
 * Gson-mapped original and discounted tyre prices, each a CWPriceItemRM, converted into
 * TyrePriceBM.
 */
package app.models.tyreChange.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.products.network.CWPriceItemRM;
import app.models.tyreChange.TyrePriceBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TyrePriceRM extends BaseRemoteModel<TyrePriceBM> {

    @Expose
    @SerializedName("discounted")
    private CWPriceItemRM discounted;

    @Expose
    @SerializedName("original")
    private CWPriceItemRM original;

    @Expose
    @SerializedName("isEstimated")
    private Boolean isEstimated;

    @NonNull
    @Override
    public TyrePriceBM toBusinessModel() {
        // Converts each nested price only when it is present and passes null otherwise. A missing
        // discounted price therefore makes TyreBM.getTotalPriceValue return 0 and
        // TyrePriceBM.isDiscounted return false. Original goes first, matching TyrePriceBM's
        // constructor rather than the field order here.
        return new TyrePriceBM(
                original == null ? null : original.toBusinessModel(),
                discounted == null ? null : discounted.toBusinessModel()
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
        return ModelListConverter.toBusinessModels(this, rmList);
    }
}

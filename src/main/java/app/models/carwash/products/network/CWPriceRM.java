/*
 * Maps a price block that holds up to four price items and an estimate flag, then collapses it
 * into a business model with the flag and two items. The flag picks the pair to keep: the min/max
 * range for an estimate, or else the discounted/original pair.
 */
package app.models.carwash.products.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.products.CWPriceBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWPriceRM extends BaseRemoteModel<CWPriceBM> {

    @Expose
    @SerializedName("discounted")
    private CWPriceItemRM discountedPrice;

    @Expose
    @SerializedName("isEstimated")
    private Boolean isEstimated;

    @Expose
    @SerializedName("max")
    private CWPriceItemRM maxPrice;

    @Expose
    @SerializedName("min")
    private CWPriceItemRM minPrice;

    @Expose
    @SerializedName("original")
    private CWPriceItemRM originalPrice;

    @NonNull
    @SuppressWarnings("ConstantConditions")
    @Override
    public CWPriceBM toBusinessModel() {
        // isEstimated is unboxed here, so it must be present, and so must the two items it
        // selects, or a NullPointerException follows. The pair it does not select may be absent.
        // Example: true gives (true, min, max) and false gives (false, discounted, original).
        return new CWPriceBM(
            isEstimated,
            isEstimated ? minPrice.toBusinessModel() : discountedPrice.toBusinessModel(),
            isEstimated ? maxPrice.toBusinessModel() : originalPrice.toBusinessModel()
        );
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remote) {
        return ModelListConverter.toBusinessModels(this, remote);
    }
}

/*
 * Gson model of a promotion with a description and a promo code, converted into CWPromotionBM.
 */
package app.models.carwash.products.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.products.CWPromotionBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWPromotionRM extends BaseRemoteModel<CWPromotionBM> {

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("promoCode")
    private String promoCode;

    @NonNull
    @Override
    public CWPromotionBM toBusinessModel() {
        // The constructor takes the promo code first and the description second, the reverse of
        // the field order above. Both are Strings, so swapping them would still compile.
        return new CWPromotionBM(promoCode, description);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remote) {
        return ModelListConverter.toBusinessModels(this, remote);
    }
}

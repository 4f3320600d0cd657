/*
 * One product's points configuration as deserialized by Gson, mapped field by field into
 * LoyaltyPointsConfigProductsItemBM; list conversion is delegated to ModelListConverter with this
 * instance.
 */
package app.models.loyalty.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.loyalty.LoyaltyPointsConfigProductsItemBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Loyalty Config Points Products Item service model class
 */
public class LoyaltyPointsConfigProductsItemRM extends BaseRemoteModel<LoyaltyPointsConfigProductsItemBM> {

    @Expose
    @SerializedName("gold")
    private Integer gold;

    @Expose
    @SerializedName("goldMultiplierPercent")
    private Integer goldMultiplierPercent;

    @Expose
    @SerializedName("productCode")
    private String productCode;

    @Expose
    @SerializedName("silver")
    private Integer silver;

    @NonNull
    @Override
    public LoyaltyPointsConfigProductsItemBM toBusinessModel() {
        // The argument order differs from the field order: gold, productCode, silver, then
        // goldMultiplierPercent last. Keep it aligned with the business-model constructor when
        // fields change. Null Integers pass through unchanged.
        return new LoyaltyPointsConfigProductsItemBM(
                gold,
                productCode,
                silver,
                goldMultiplierPercent
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel,
            RM extends BusinessModelConvertible<BM>>
    List<BM> parseListToBusinessModels(
            List<RM> rms
    ) {
        return ModelListConverter.toBusinessModels(this, rms);
    }
}

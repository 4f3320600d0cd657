/*
 * Reward benefit deserialized by Gson: an amount, its currency and a type string, copied into
 * LoyaltyRewardBenefitBM in that order. LoyaltyRewardWalletAPIResponse converts it only when it is
 * present.
 */
package app.models.loyalty.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.loyalty.LoyaltyRewardBenefitBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reward Benefit service model class
 */
public class LoyaltyRewardBenefitRM extends BaseRemoteModel<LoyaltyRewardBenefitBM> {

    @Expose
    @SerializedName("amount")
    private Integer amount;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("type")
    private String type;

    @NonNull
    @Override
    public LoyaltyRewardBenefitBM toBusinessModel() {
        // No defaults are applied, so values missing from the JSON arrive in the business model as
        // null.
        return new LoyaltyRewardBenefitBM(
                amount,
                currency,
                type
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel,
            RM extends BusinessModelConvertible<BM>>
    List<BM> parseListToBusinessModels(
            List<RM> rms
    ) {
        // List conversion is delegated to ModelListConverter with this instance.
        return ModelListConverter.toBusinessModels(this, rms);
    }
}

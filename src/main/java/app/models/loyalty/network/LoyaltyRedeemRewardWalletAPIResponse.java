/*
 * Wallet response for a redemption that wraps the nested "transaction" object; conversion to
 * LoyaltyRedeemRewardTransactionBM is passed straight to that object.
 */
package app.models.loyalty.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.loyalty.LoyaltyRedeemRewardTransactionBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Redeem Reward wallet response service model class
 */
public class LoyaltyRedeemRewardWalletAPIResponse extends BaseRemoteModel<LoyaltyRedeemRewardTransactionBM> {

    @Expose
    @SerializedName("transaction")
    private LoyaltyRedeemRewardTransactionRM transaction;

    @NonNull
    @Override
    public LoyaltyRedeemRewardTransactionBM toBusinessModel() {
        // The response must contain a transaction object: when it is absent, the field is null and
        // this dereference throws NullPointerException.
        return transaction.toBusinessModel();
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

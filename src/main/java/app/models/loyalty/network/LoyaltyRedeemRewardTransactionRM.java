/*
 * Redeem-reward transaction deserialized by Gson. toBusinessModel passes id, points, status and
 * createdAt, in that order, to LoyaltyRedeemRewardTransactionBM. The class is also the element
 * type used when LoyaltyRedeemRewardWalletAPIResponse converts its nested transaction.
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
 * Redeem Reward Transaction wallet service model class
 */
public class LoyaltyRedeemRewardTransactionRM extends BaseRemoteModel<LoyaltyRedeemRewardTransactionBM> {

    @Expose
    @SerializedName("accountId")
    private String accountId;

    @Expose
    @SerializedName("createdAt")
    private Integer createdAt;

    @Expose
    @SerializedName("expiresAt")
    private Integer expiresAt;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("points")
    private Integer points;

    @Expose
    @SerializedName("referenceId")
    private String referenceId;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("updatedAt")
    private Integer updatedAt;

    @NonNull
    @Override
    public LoyaltyRedeemRewardTransactionBM toBusinessModel() {
        // No defaults are applied, so any JSON field that is missing reaches the business model as
        // null, and createdAt stays the raw Integer from the response.
        return new LoyaltyRedeemRewardTransactionBM(
                id,
                points,
                status,
                createdAt
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel,
            RM extends BusinessModelConvertible<BM>>
    List<BM> parseListToBusinessModels(
            List<RM> rms
    ) {
        // Delegates list conversion to ModelListConverter, passing this instance along with the
        // list.
        return ModelListConverter.toBusinessModels(this, rms);
    }
}

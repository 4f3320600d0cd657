/*
 * One wallet reward deserialized by Gson and turned into LoyaltyRewardWalletBM. Its nested benefit
 * is converted through LoyaltyRewardBenefitRM.toBusinessModel.
 */
package app.models.loyalty.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.loyalty.LoyaltyRewardWalletBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reward wallet API response service class
 */
public class LoyaltyRewardWalletAPIResponse extends BaseRemoteModel<LoyaltyRewardWalletBM> {

    @Expose
    @SerializedName("active")
    private Boolean active;

    @Expose
    @SerializedName("benefit")
    private LoyaltyRewardBenefitRM benefit;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("cost")
    private Integer cost;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("expiresAt")
    private Integer expiresAt;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("minBalance")
    private Integer minBalance;

    @Expose
    @SerializedName("title")
    private String title;

    @NonNull
    @Override
    public LoyaltyRewardWalletBM toBusinessModel() {
        // The constructor order is cost, description, active, id, category, title, expiresAt,
        // minBalance, benefit, which differs from the field order. Neighbours share types
        // (description, id, category and title are Strings; expiresAt and minBalance are
        // Integers), so a swapped argument still compiles. A missing benefit object gives a null
        // benefit rather than an exception.
        return new LoyaltyRewardWalletBM(
                cost,
                description,
                active,
                id,
                category,
                title,
                expiresAt,
                minBalance,
                benefit == null? null:benefit.toBusinessModel()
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

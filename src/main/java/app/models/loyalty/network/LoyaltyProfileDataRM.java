/*
 * Loyalty profile deserialized by Gson and flattened into LoyaltyProfileBM. toBusinessModel takes
 * tier data from LoyaltyTierRM and balance data from LoyaltyPointsRM. Each nested object is
 * checked first, so a missing block becomes null rather than an exception.
 */
package app.models.loyalty.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.loyalty.LoyaltyProfileBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Loyalty Profile service model class
 */
public class LoyaltyProfileDataRM extends BaseRemoteModel<LoyaltyProfileBM> {

    @Expose
    @SerializedName("accountId")
    private String accountId;

    @Expose
    @SerializedName("createdAt")
    private Integer createdAt;

    @Expose
    @SerializedName("customerId")
    private String customerId;

    @Expose
    @SerializedName("points")
    private LoyaltyPointsRM loyaltyPoints;

    @Expose
    @SerializedName("tier")
    private LoyaltyTierRM loyaltyTier;

    @Expose
    @SerializedName("updatedAt")
    private Integer updatedAt;

    @NonNull
    @Override
    public LoyaltyProfileBM toBusinessModel() {
        // The arguments are current tier, next tier, available points, next expiry time,
        // current-period points and current-period threshold. Each nesting level is checked, so a
        // points block without nextExpiry gives a null expiry while available is still passed. A
        // missing tier.next makes both period values null, but a missing points block inside it
        // makes them 0.
        return new LoyaltyProfileBM(
                (loyaltyTier == null)? null:loyaltyTier.getCurrentLoyaltyTier(),
                (loyaltyTier == null)? null:loyaltyTier.getNextLoyaltyTier(),
                (loyaltyPoints == null)? null:loyaltyPoints.getAvailable(),
                (loyaltyPoints == null)? null:((loyaltyPoints.getLoyaltyNextPointsExpiry() == null)? null:loyaltyPoints.getLoyaltyNextPointsExpiry().getExpiresAt()),
                (loyaltyTier == null)? null:loyaltyTier.getCurrentPeriodPoints(),
                (loyaltyTier == null)? null:loyaltyTier.getCurrentPeriodThreshold()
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

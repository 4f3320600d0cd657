/*
 * One loyalty transaction deserialized by Gson and flattened into LoyaltyTransactionBM; the nested
 * amount object is split into separate value and currency arguments.
 */
package app.models.loyalty.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.loyalty.LoyaltyTransactionBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Loyalty Transaction service model class
 */
public class LoyaltyTransactionRM extends BaseRemoteModel<LoyaltyTransactionBM> {

    @Expose
    @SerializedName("amount")
    private AmountRM amount;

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
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("type")
    private String type;

    @NonNull
    @Override
    public LoyaltyTransactionBM toBusinessModel() {
        // The order is id, source, points, amount value, amount currency, type, status, expiresAt,
        // createdAt. A missing amount object makes both value and currency null. The two
        // timestamps are passed in reverse of their field order, so keep them aligned with the
        // constructor.
        return new LoyaltyTransactionBM(
                id,
                source,
                points,
                (amount == null)? null:amount.getValue(),
                (amount == null)? null:amount.getCurrency(),
                type,
                status,
                expiresAt,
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
        // List conversion is delegated to ModelListConverter with this instance.
        return ModelListConverter.toBusinessModels(this, rms);
    }
}

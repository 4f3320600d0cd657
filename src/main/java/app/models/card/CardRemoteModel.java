/*
 * Gson-mapped single card entry from the server, converted into CardBusinessModel by
 * toBusinessModel. Only the card id, brand, last four digits, default flag and verified flag carry
 * over. User id, nick name and expiry month and year stay in this remote model.
 */
package app.models.card;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"CanBeFinal", "WeakerAccess"})
@Keep
public class CardRemoteModel extends BaseRemoteModel<CardBusinessModel> {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("card_id")
    @Expose
    private String cardId;
    @SerializedName("last4_digits")
    @Expose
    private String last4Digits;
    @SerializedName("nick_name")
    @Expose
    private String nickName;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("expiryMonth")
    @Expose
    private Integer expiryMonth;
    @SerializedName("expiryYear")
    @Expose
    private Integer expiryYear;
    @SerializedName("isDefault")
    @Expose
    private Integer isDefault;
    @SerializedName("isVerified")
    @Expose
    private Boolean isVerified;

    @Override
    @NonNull
    public CardBusinessModel toBusinessModel() {
        // A missing or null isVerified becomes false, so the business model's verified flag is
        // never null; isDefault passes through as it is and may be null.
        return new CardBusinessModel(cardId, brand, last4Digits, isDefault, isVerified == null ? false : isVerified);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        // Hands list conversion to ModelListConverter, passing this model as the first argument.
        return ModelListConverter.toBusinessModels(this, list);
    }


}

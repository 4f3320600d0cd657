/*
 * Gson-mapped card list response that converts to CardListBusinessModel. Each remote card entry
 * becomes its business model through ModelListConverter.
 */
package app.models.card;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class CardListRemoteModel extends BaseRemoteModel<CardListBusinessModel> {

    @SerializedName("card_limit")
    @Expose
    private Integer cardLimit;
    @SerializedName("cardDetails")
    @Expose
    private List<CardRemoteModel> cardDetails = null;

    @Override
    @NonNull
    public CardListBusinessModel toBusinessModel() {
        // Only the card details reach the business model; card_limit is read from the JSON but
        // dropped here.
        return new CardListBusinessModel(parseListToBusinessModels(cardDetails));
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

/*
 * Estimated arrival for an order being tracked: a boxed numeric value and its display text.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWOrderEtaBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWOrderEtaRM extends BaseRemoteModel<CWOrderEtaBM> {

    @Expose
    @SerializedName("value")
    private Long value;

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * Passes value then text, the reverse of CWBeginsEndsAtRM's text then value. Because the field
     * is boxed, a missing value stays null instead of becoming 0.
     */
    @NonNull
    @Override
    public CWOrderEtaBM toBusinessModel() {
        return new CWOrderEtaBM(value, text);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }

}

/*
 * Gson model of a completion time given both as display text and as an integer value. Both pass
 * unchanged into CWTimeToCompleteBM.
 */
package app.models.carwash.products.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.products.CWTimeToCompleteBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWTimeToCompleteRM extends BaseRemoteModel<CWTimeToCompleteBM> {

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("value")
    private Integer value;

    @NonNull
    @Override
    public CWTimeToCompleteBM toBusinessModel() {
        // Both fields go across exactly as read, including nulls for missing keys. Text and value
        // are not derived from one another.
        return new CWTimeToCompleteBM(text, value);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remote) {
        return ModelListConverter.toBusinessModels(this, remote);
    }
}

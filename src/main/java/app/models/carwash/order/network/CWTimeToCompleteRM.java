/*
 * Maps a duration made of display text plus a numeric value into CWTimeToCompleteBM, a business
 * model that lives in the products package and is reused by order data.
 */
package app.models.carwash.order.network;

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

    @SerializedName("text")
    @Expose
    private String text;

    /**
     * A primitive int, so when the "value" key is missing it stays 0 rather than null, and the
     * business model cannot tell the two cases apart.
     */
    @SerializedName("value")
    @Expose
    private int value;

    @NonNull
    @Override
    public CWTimeToCompleteBM toBusinessModel() {
        // Text comes first and value second, matching the CWTimeToCompleteBM constructor
        // signature.
        return new CWTimeToCompleteBM(text,value);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }

}

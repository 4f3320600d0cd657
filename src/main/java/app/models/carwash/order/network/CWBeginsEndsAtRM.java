/*
 * Remote form of a time-slot boundary: a display text and a numeric value, copied unchanged into
 * CWBeginsEndsAtBM.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWBeginsEndsAtBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWBeginsEndsAtRM extends BaseRemoteModel<CWBeginsEndsAtBM> {

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * This is a primitive long, so when the JSON has no value key the field keeps Java's default
     * of 0 rather than null.
     */
    @Expose
    @SerializedName("value")
    private long value;

    /**
     * Passes text first and value second, matching the CWBeginsEndsAtBM constructor.
     */
    @NonNull
    @Override
    public CWBeginsEndsAtBM toBusinessModel() {
        return new CWBeginsEndsAtBM(text, value);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }

}

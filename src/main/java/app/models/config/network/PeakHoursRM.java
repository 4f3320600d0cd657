/*
 * Maps one peak-hours entry (start, end, next) from JSON into PeakHoursBM. These entries sit in
 * the peaks list of ServicesPreOrderPeaksRM.
 */
package app.models.config.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.config.PeakHoursBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PeakHoursRM extends BaseRemoteModel<PeakHoursBM> {
    /**
     * These are boxed Integers, so a key absent from the JSON stays null, and that null reaches
     * PeakHoursBM unchanged, unlike the int fields elsewhere in this package.
     */
    @Expose
    @SerializedName("start")
    private Integer start;
    @Expose
    @SerializedName("end")
    private Integer end;
    @Expose
    @SerializedName("next")
    private Integer next;

    @Override
    @NonNull
    public PeakHoursBM toBusinessModel() {
        return new PeakHoursBM(start, end, next);
    }

    @Override
    @NonNull
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

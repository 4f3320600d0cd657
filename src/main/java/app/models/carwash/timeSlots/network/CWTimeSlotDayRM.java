/*
 * Gson model of one day in the time slot response, with display text, a value string and a list of
 * slot items. Conversion turns the items into CWTimeSlotBM entries through the inherited parseList
 * and keeps the value. The text does not reach the business model.
 */
package app.models.carwash.timeSlots.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.timeSlots.CWTimeSlotDayBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWTimeSlotDayRM extends BaseRemoteModel<CWTimeSlotDayBM> {

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("timeSlots")
    private List<TimeSlotsItemRM> timeSlots;

    @Expose
    @SerializedName("value")
    private String value;

    @NonNull
    @Override
    public CWTimeSlotDayBM toBusinessModel() {
        return new CWTimeSlotDayBM(parseList(timeSlots), value);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remote) {
        return ModelListConverter.toBusinessModels(this, remote);
    }
}

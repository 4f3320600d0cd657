/*
 * Gson model of one bookable slot: a date string plus begin and end objects, each converted
 * through CWBeginsEndsAtRM, combined into a CWTimeSlotBM. It is the element type that
 * CWTimeSlotDayRM converts into each day's slot list.
 */
package app.models.carwash.timeSlots.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWTimeSlotBM;
import app.models.carwash.order.network.CWBeginsEndsAtRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeSlotsItemRM extends BaseRemoteModel<CWTimeSlotBM> {

    @Expose
    @SerializedName("beginsAt")
    private CWBeginsEndsAtRM beginsAt;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("endsAt")
    private CWBeginsEndsAtRM endsAt;

    @NonNull
    @SuppressWarnings("ConstantConditions")
    @Override
    public CWTimeSlotBM toBusinessModel() {
        // beginsAt and endsAt are dereferenced without checks, so both keys must be present or a
        // NullPointerException follows. The ConstantConditions suppression only silences the
        // inspection warning about this. The date string is passed through as is.
        return new CWTimeSlotBM(date, beginsAt.toBusinessModel(), endsAt.toBusinessModel());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remote) {
        return ModelListConverter.toBusinessModels(this, remote);
    }
}

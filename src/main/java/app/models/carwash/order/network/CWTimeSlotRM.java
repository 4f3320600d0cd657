/*
 * Converts a booking time slot made of a date string plus begin and end times into a CWTimeSlotBM.
 * The begin and end values are nested CWBeginsEndsAtRM objects that convert themselves.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWTimeSlotBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWTimeSlotRM extends BaseRemoteModel<CWTimeSlotBM> {

    @SerializedName("beginsAt")
    @Expose
    private CWBeginsEndsAtRM beginsAt;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("endsAt")
    @Expose
    private CWBeginsEndsAtRM endsAt;

    @NonNull
    @Override
    public CWTimeSlotBM toBusinessModel() {
        // The date passes through as the raw JSON string, with no parsing. The "beginsAt" and
        // "endsAt" objects are both required: if either is absent, its toBusinessModel call throws
        // NullPointerException before the slot is constructed.
        return new CWTimeSlotBM(
                date,
                beginsAt.toBusinessModel(),
                endsAt.toBusinessModel()
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}

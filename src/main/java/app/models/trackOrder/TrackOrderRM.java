/*
 * Gson-mapped track-order response that converts to TrackOrderBM, flattening the nested
 * directions.duration.value path into a single Long.
 */
package app.models.trackOrder;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackOrderRM extends BaseRemoteModel<TrackOrderBM> {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("trackingStatus")
    private String trackingStatus;

    @Expose
    @SerializedName("directions")
    private DirectionsRM directions;

    @NonNull
    @Override
    public TrackOrderBM toBusinessModel() {
        // Each level is null-checked before it is read, so a response without directions or
        // without a duration yields a null duration instead of a NullPointerException. The value
        // itself may also be null.
        Long durationValue = (directions != null && directions.getDuration() != null) ? directions.getDuration().getValue() : null;
        return new TrackOrderBM(status, trackingStatus, durationValue);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
        return ModelListConverter.toBusinessModels(this, rmList);
    }

}

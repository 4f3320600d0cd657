/*
 * Gson target for the available time slots response. toBusinessModel passes both slot lists
 * through unchanged and converts the nested realTimeEta object, so data flows from JSON into this
 * class and then into GetAvailableTimesLotsBusinessModel. Both classes here hand list conversion
 * to ModelListConverter.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAvailableTimesLotsRemoteModel extends BaseRemoteModel<GetAvailableTimesLotsBusinessModel> {

    @SerializedName("realTimeEta")
    @Expose
    private RealTimeEtaRemoteModel realTimeEta;
    @SerializedName("standardSlots")
    @Expose
    private List<String> standardSlots = null;
    @SerializedName("flexibleSlots")
    @Expose
    private List<String> flexibleSlots = null;


    @NonNull
    @Override
    public GetAvailableTimesLotsBusinessModel toBusinessModel() {
        // realTimeEta is checked for null before conversion; without the check, a response lacking
        // that object would throw here, and with it the business model receives null.
        return new GetAvailableTimesLotsBusinessModel(standardSlots, flexibleSlots, realTimeEta != null ? realTimeEta.toBusinessModel() : null);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rms) {
        return ModelListConverter.toBusinessModels(this,rms);
    }

    /**
     * Mirrors the ETA JSON object and converts it into RealTimeEtaBusinessModel field by field.
     */
    public static class RealTimeEtaRemoteModel extends BaseRemoteModel<GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel> {
        @SerializedName("success")
        @Expose
        private Boolean success;
        @SerializedName("lat")
        @Expose
        private String lat;
        /**
         * A primitive long, so an absent eta stays 0.
         */
        @SerializedName("eta")
        @Expose
        private long eta;
        @SerializedName("pickupDateTime")
        @Expose
        private String pickupDateTime;
        @SerializedName("deliveryDateTime")
        @Expose
        private String deliveryDateTime;
        @SerializedName("fleetId")
        @Expose
        private Integer fleetId;


        @NonNull
        @Override
        public GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel toBusinessModel() {
            // success may still be null at this point; RealTimeEtaBusinessModel.getSuccess turns
            // that into false when it is read.
            return new GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel(success, eta, pickupDateTime, deliveryDateTime, fleetId);
        }

        @NonNull
        @Override
        public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rms) {
            // Delegates to the shared converter with this instance.
            return ModelListConverter.toBusinessModels(this,rms);
        }
    }
}

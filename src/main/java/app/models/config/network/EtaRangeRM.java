/*
 * Maps one ETA range entry for a tracking status from JSON and turns it into EtaRangeBM, passing
 * the four fields in declaration order. These entries sit inside
 * AvailableServicesTrackingEtaRM.etaRanges.
 */
package app.models.config.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.config.EtaRangeBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EtaRangeRM extends BaseRemoteModel<EtaRangeBM> {
    @Expose
    @SerializedName("tracking_status")
    private String trackingStatus;
    /**
     * Unlike the other keys in this package, this key is camelCase, so the JSON must spell it
     * exactly updateThreshold. A snake_case key would leave the field at 0.
     */
    @Expose
    @SerializedName("updateThreshold")
    private int updateThreshold;
    /**
     * minus and plus are primitive ints, so missing keys read as 0.
     */
    @Expose
    @SerializedName("minus")
    private int minus;
    @Expose
    @SerializedName("plus")
    private int plus;

    @Override
    @NonNull
    public EtaRangeBM toBusinessModel() {
        return new EtaRangeBM(trackingStatus,
                updateThreshold,
                minus,
                plus);
    }

    @Override
    @NonNull
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

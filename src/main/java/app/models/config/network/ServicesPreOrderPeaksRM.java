/*
 * Maps one service's pre-order peak settings from JSON and converts them to
 * ServicesPreOrderPeaksBM. It passes the service code and visibility through and converts the
 * peaks list with the inherited parseList.
 */
package app.models.config.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.config.ServicesPreOrderPeaksBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServicesPreOrderPeaksRM extends BaseRemoteModel<ServicesPreOrderPeaksBM> {
    @Expose
    @SerializedName("service_code")
    private String serviceCode;
    /**
     * This is a boxed Boolean, so an absent visibility key reaches the business model as null
     * rather than false. The visibility field in AvailableServicesPostOrderEtaRM is a primitive
     * and behaves differently.
     */
    @Expose
    @SerializedName("visibility")
    private Boolean visibility;
    @Expose
    @SerializedName("peaks")
    private List<PeakHoursRM> peakHours;

    @Override
    @NonNull
    public ServicesPreOrderPeaksBM toBusinessModel() {
        return new ServicesPreOrderPeaksBM(serviceCode, visibility, parseList(peakHours));
    }

    @Override
    @NonNull
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

/*
 * Maps one country's pre-order peak configuration from JSON into PreOrderPeaksBM. It passes the
 * country code through and converts the per-service peak list with the inherited parseList.
 */
package app.models.config.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.config.PreOrderPeaksBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreOrderPeaksRM extends BaseRemoteModel<PreOrderPeaksBM> {
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    /**
     * The Java name differs from the JSON key available_services. Each entry is a
     * ServicesPreOrderPeaksRM with its own peaks list, which nests the data three levels deep:
     * country, then service, then peak.
     */
    @Expose
    @SerializedName("available_services")
    private List<ServicesPreOrderPeaksRM> servicesPeaks;

    @Override
    @NonNull
    public PreOrderPeaksBM toBusinessModel() {
        return new PreOrderPeaksBM(countryCode, parseList(servicesPeaks));
    }

    @Override
    @NonNull
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

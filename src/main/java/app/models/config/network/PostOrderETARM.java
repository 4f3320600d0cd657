/*
 * Maps one country's post-order ETA configuration, a country code plus a list of
 * AvailableServicesPostOrderEtaRM, into PostOrderETABM. The service list is converted through the
 * inherited parseList. Instances arrive as the elements of PostOrderETAResponse.data.
 */
package app.models.config.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.config.PostOrderETABM;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostOrderETARM extends BaseRemoteModel<PostOrderETABM> {
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("available_services")
    private List<AvailableServicesPostOrderEtaRM> availableServices;

    @Override
    @NonNull
    public PostOrderETABM toBusinessModel() {
        return new PostOrderETABM(
                countryCode,
                parseList(availableServices));
    }

    @Override
    @NonNull
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}

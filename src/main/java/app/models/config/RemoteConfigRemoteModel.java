/*
 * Gson model of the remote config response. It reads three sections under the JSON keys
 * tracking_eta_range, post_order_eta_range and peak_slots and converts them into a
 * RemoteConfigBusinessModel. toBusinessModel passes each section's data list to parseList from
 * BaseRemoteModel. parseListToBusinessModels is overridden so that item conversion goes through
 * ModelListConverter together with this model.
 */
package app.models.config;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.config.network.PostOrderETAResponse;
import app.models.config.network.PreOrderPeaksResponse;
import app.models.config.network.TrackingEtaResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoteConfigRemoteModel extends BaseRemoteModel<RemoteConfigBusinessModel> {
    @SerializedName("tracking_eta_range")
    @Expose
    private TrackingEtaResponse trackingETAResponse;
    @SerializedName("post_order_eta_range")
    @Expose
    private PostOrderETAResponse postOrderETAResponse;
    @SerializedName("peak_slots")
    @Expose
    private PreOrderPeaksResponse preOrderPeaksResponse;

    public RemoteConfigRemoteModel(TrackingEtaResponse trackingETAResponse,
                                   PostOrderETAResponse postOrderETAResponse,
                                   PreOrderPeaksResponse preOrderPeaksResponse) {
        this.trackingETAResponse = trackingETAResponse;
        this.postOrderETAResponse = postOrderETAResponse;
        this.preOrderPeaksResponse = preOrderPeaksResponse;
    }

    @NonNull
    @Override
    public RemoteConfigBusinessModel toBusinessModel() {
        // A null section becomes a null list rather than an empty one, and
        // RemoteConfigBusinessModel's getters later turn that null into an empty list. A section
        // that is present but has null data is still passed to parseList.
        return new RemoteConfigBusinessModel(trackingETAResponse == null ? null
                : parseList(trackingETAResponse.getData()),
                postOrderETAResponse == null ? null :
                        parseList(postOrderETAResponse.getData()),
                preOrderPeaksResponse == null ? null :
                        parseList(preOrderPeaksResponse.getData()));
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel,
            RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        // Hands the whole list to ModelListConverter and passes this model as the first argument,
        // so each remote item can be turned into its business model type.
        return ModelListConverter.toBusinessModels(this, list);
    }
}

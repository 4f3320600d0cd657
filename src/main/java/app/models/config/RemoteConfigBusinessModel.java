/*
 * Top-level business model holding the three remote config sections: tracking ETA, post-order ETA
 * and pre-order peak slots, each as a list of per-country entries.
 * RemoteConfigRemoteModel.toBusinessModel builds it and passes null for any section missing from
 * the response. The getters turn each null into a new empty list, so a missing section reads as
 * having no entries.
 */
package app.models.config;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

import java.util.ArrayList;
import java.util.List;

public class RemoteConfigBusinessModel extends BaseBusinessModel {
    private final List<TrackingEtaBM> trackingETA;
    private final List<PostOrderETABM> postOrderETA;
    private final List<PreOrderPeaksBM> preOrderEta;

    public RemoteConfigBusinessModel(List<TrackingEtaBM> trackingETA, List<PostOrderETABM> postOrderETA,
                                     List<PreOrderPeaksBM> preOrderEta) {
        this.trackingETA = trackingETA;
        this.postOrderETA = postOrderETA;
        this.preOrderEta = preOrderEta;
    }

    @NonNull
    public List<PostOrderETABM> getPostOrderETA() {
        return postOrderETA == null ? new ArrayList<>(0) : postOrderETA;
    }

    @NonNull
    public List<PreOrderPeaksBM> getPreOrderEta() {
        return preOrderEta == null ? new ArrayList<>(0) : preOrderEta;
    }

    @NonNull
    public List<TrackingEtaBM> getTrackingETA() {
        return trackingETA == null ? new ArrayList<>(0) : trackingETA;
    }
}

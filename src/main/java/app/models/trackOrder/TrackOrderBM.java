/*
 * Immutable order-tracking result holding the order status, tracking status and a duration. Any
 * field may be null, and TrackOrderRM passes a null duration when the response lacks one.
 */
package app.models.trackOrder;

import app.core.BaseBusinessModel;

public class TrackOrderBM extends BaseBusinessModel {

    private final String status;
    private final String trackingStatus;
    private final Long duration;

    public TrackOrderBM(String status, String trackingStatus, Long duration) {
        this.status = status;
        this.trackingStatus = trackingStatus;
        this.duration = duration;
    }

    public Long getDuration() {
        return duration;
    }

    public String getStatus() {
        return status;
    }

    public String getTrackingStatus() {
        return trackingStatus;
    }
}

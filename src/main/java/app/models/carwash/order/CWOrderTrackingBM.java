/*
 * Immutable tracking snapshot that CWOrderTrackingRM builds: a status string, plus an optional ETA
 * and optional pilot and customer coordinates.
 */
package app.models.carwash.order;

import androidx.annotation.Nullable;

import app.core.BaseBusinessModel;

public class CWOrderTrackingBM extends BaseBusinessModel {

    private final String status;
    @Nullable
    private final CWOrderEtaBM eta;
    @Nullable
    private final CWOrderCoordsBM coords;

    /**
     * eta and coords are null when the response lacked them, so callers must check them before
     * use.
     */
    public CWOrderTrackingBM(String status, @Nullable CWOrderEtaBM eta, @Nullable CWOrderCoordsBM coords) {
        this.status = status;
        this.eta = eta;
        this.coords = coords;
    }

    @Nullable
    public CWOrderCoordsBM getCoords() {
        return coords;
    }

    @Nullable
    public CWOrderEtaBM getEta() {
        return eta;
    }

    public String getStatus() {
        return status;
    }

}

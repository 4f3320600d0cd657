/*
 * Immutable business model giving one tracking status an update threshold and the minus and plus
 * offsets of an ETA range. The three integers are stored exactly as passed, with no range or sign
 * checks.
 */
package app.models.config;

import app.core.BaseBusinessModel;

public class EtaRangeBM extends BaseBusinessModel {
    private final String trackingStatus;
    private final int updateThreshold;
    private final int minus;
    private final int plus;

    public EtaRangeBM(String trackingStatus, int updateThreshold, int minus, int plus) {
        this.trackingStatus = trackingStatus;
        this.updateThreshold = updateThreshold;
        this.minus = minus;
        this.plus = plus;
    }

    public int getMinus() {
        return minus;
    }

    public int getPlus() {
        return plus;
    }

    public String getTrackingStatus() {
        return trackingStatus;
    }

    public int getUpdateThreshold() {
        return updateThreshold;
    }
}

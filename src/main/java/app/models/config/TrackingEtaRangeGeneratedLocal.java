/*
 * Serializable, mutable holder of a tracking ETA range stored for one order. It keeps the order
 * id, the range bounds as millisecond values, a trial counter and an assigned ETA in milliseconds.
 * It has only the default constructor, so orderId starts null and the numbers start at zero until
 * their setters are called, and each setter stores its value as given.
 */
package app.models.config;

import java.io.Serializable;

public class TrackingEtaRangeGeneratedLocal implements Serializable {
    private String orderId;

    private long fromMillis;
    private long toMillis;

    private int trial;
    private long assignETAMillis;

    public long getAssignETAMillis() {
        return assignETAMillis;
    }

    public long getFromMillis() {
        return fromMillis;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getToMillis() {
        return toMillis;
    }

    public int getTrial() {
        return trial;
    }

    public void setAssignETAMillis(long assignETAMillis) {
        this.assignETAMillis = assignETAMillis;
    }

    public void setFromMillis(long fromMillis) {
        this.fromMillis = fromMillis;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setToMillis(long toMillis) {
        this.toMillis = toMillis;
    }

    public void setTrial(int trial) {
        this.trial = trial;
    }
}

/*
 * Mutable, Serializable holder for a generated post-order ETA range: the assigned ETA, the from
 * and to bounds as strings, the order id and a trial count. It has only getters and setters.
 */
package app.models.events;

import java.io.Serializable;

public class PostOrderEtaRangeGeneratedEvent implements Serializable {

    private String assignETA;
    private String from;
    private String orderId;
    private String to;
    /**
     * trial is a primitive int, so an event whose trial was never set reports 0.
     */
    private int trial;

    public String getAssignETA() {
        return assignETA;
    }

    public String getFrom() {
        return from;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTo() {
        return to;
    }

    public int getTrial() {
        return trial;
    }

    public void setAssignETA(String assignETA) {
        this.assignETA = assignETA;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTrial(int trial) {
        this.trial = trial;
    }
}

/*
 * Enum of tracking ETA modes whose constants also carry mutable eta text and from and to dates.
 * Each constant is a single shared instance, so a value set through a setter is seen by every user
 * of that constant.
 */
package app.models.config;

import java.util.Date;

public enum TrackingEta {
    NOT_AVAILABLE, ETA, RANGE;
    private String eta;

    private Date from, to;


    public String getEta() {
        return eta;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public void setTo(Date to) {
        this.to = to;
    }
}

/*
 * A booked window for an order: a date string, plus start and end points that are CWBeginsEndsAtBM
 * values built from a remote text and value pair.
 */
package app.models.carwash.order;

import app.core.BaseBusinessModel;

@SuppressWarnings("WeakerAccess")
public class CWTimeSlotBM extends BaseBusinessModel {

    private String date;
    private CWBeginsEndsAtBM beginsAt;
    private CWBeginsEndsAtBM endsAt;

    public CWTimeSlotBM(String date, CWBeginsEndsAtBM beginsAt, CWBeginsEndsAtBM endsAt) {
        this.date = date;
        this.beginsAt = beginsAt;
        this.endsAt = endsAt;
    }

    public CWBeginsEndsAtBM getBeginsAt() {
        return beginsAt;
    }

    public String getDate() {
        return date;
    }

    public CWBeginsEndsAtBM getEndsAt() {
        return endsAt;
    }

    /**
     * Debug text. beginsAt and endsAt are printed through their own toString and wrapped in
     * quotes, so a null one shows as 'null'.
     */
    @Override
    public String toString() {
        return "TimeSlot{" +
                "date = '" + date + '\'' +
                ",beginsAt = '" + beginsAt + '\'' +
                ",endsAt = '" + endsAt + '\'' +
                "}";
    }
}

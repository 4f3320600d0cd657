/*
 * Business model for one day of bookable slots: the day's value string and its list of slots.
 */
package app.models.carwash.timeSlots;

import app.core.BaseBusinessModel;
import app.models.carwash.order.CWTimeSlotBM;

import java.util.List;

public class CWTimeSlotDayBM extends BaseBusinessModel {

    private List<CWTimeSlotBM> timeSlots;
    private String value;

    public CWTimeSlotDayBM(List<CWTimeSlotBM> timeSlots, String value) {
        // Keeps the caller's list reference, and the getter returns that same list, so changes
        // made through either are shared.
        this.timeSlots = timeSlots;
        this.value = value;
    }

    public List<CWTimeSlotBM> getTimeSlots() {
        return timeSlots;
    }

    public String getValue() {
        return value;
    }
}

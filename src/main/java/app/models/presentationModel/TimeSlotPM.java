package app.models.presentationModel;

import java.io.Serializable;
import java.util.Date;

/**
 * This PresentationModel class is defined for passing an order's time slot to UI level
 **/
public class TimeSlotPM implements Serializable {

    private Date startTime;
    private Date endTime;

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}

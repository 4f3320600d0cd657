/*
 * Bundles a calendar event's title, description, address, start and end times in milliseconds and
 * a reminder flag, all fixed at construction and exposed only through getters.
 */
package app.models.presentationModel.orderTracking;

/**
 * This class holds calendar event information for calendar related action.
 */

public class CalendarRequestParam {

    String title;
    String description;
    String address;
    /**
     * Boxed Long, so start and end may be null, and the constructor does not check that end
     * follows start.
     */
    Long startMillis;
    Long endMillis;
    boolean isRemind;

    public CalendarRequestParam(String title, String description,
                                String address, Long startMillis, Long endMillis, boolean isRemind) {
        this.title = title;
        this.description = description;
        this.address = address;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.isRemind = isRemind;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public Long getEndMillis() {
        return endMillis;
    }

    public Long getStartMillis() {
        return startMillis;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRemind() {
       return isRemind;
    }
}

/*
 * Mutable holder describing how an order was scheduled: whether the current slot was available,
 * the chosen day and weekday, the order type, the service, and the chosen slot's interval, type
 * and difference. It is a plain bean with one getter and one setter per field and no logic.
 */
package app.models.events;

public class OrderScheduledEvent {

    /**
     * Every field is a boxed type or a String, so each one reads as null until its setter runs.
     */
    private Boolean currentSlotAvailable;
    private Integer daySelected;
    private String orderType;
    private String service;
    /**
     * The difference is a number while the interval is a string, and neither is checked against or
     * derived from the other here.
     */
    private Integer timeSlotDifference;
    private String timeSlotInterval;
    /**
     * This field is spelled timeslotType with a lower-case s, unlike timeSlotInterval, and its
     * accessors use the same spelling.
     */
    private String timeslotType;
    private String weekdaySelected;

    public Boolean getCurrentSlotAvailable() {
        return currentSlotAvailable;
    }

    public Integer getDaySelected() {
        return daySelected;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getService() {
        return service;
    }

    public Integer getTimeSlotDifference() {
        return timeSlotDifference;
    }

    public String getTimeSlotInterval() {
        return timeSlotInterval;
    }

    public String getTimeslotType() {
        return timeslotType;
    }

    public String getWeekdaySelected() {
        return weekdaySelected;
    }

    public void setCurrentSlotAvailable(Boolean currentSlotAvailable) {
        this.currentSlotAvailable = currentSlotAvailable;
    }

    public void setDaySelected(Integer daySelected) {
        this.daySelected = daySelected;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setTimeSlotDifference(Integer timeSlotDifference) {
        this.timeSlotDifference = timeSlotDifference;
    }

    public void setTimeSlotInterval(String timeSlotInterval) {
        this.timeSlotInterval = timeSlotInterval;
    }

    public void setTimeslotType(String timeslotType) {
        this.timeslotType = timeslotType;
    }

    public void setWeekdaySelected(String weekdaySelected) {
        this.weekdaySelected = weekdaySelected;
    }
}

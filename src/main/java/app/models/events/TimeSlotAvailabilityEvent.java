/*
 * Mutable holder for time-slot availability details: whether the current slot and an ETA are
 * available, the nearest hour and slot, the slot length, today's slot count, the service and the
 * zone. It is a plain bean with no logic.
 */
package app.models.events;

public class TimeSlotAvailabilityEvent {

    /**
     * Both flags put an "is" prefix on the field, but their get and set accessors leave it out, so
     * bean tools see properties named currentSlotAvailable and etaAvailable.
     */
    private Boolean isCurrentSlotAvailable;
    private Boolean isEtaAvailable;
    /**
     * Every numeric field is a boxed Integer, so an unset value is null, and unboxing it into an
     * int throws NullPointerException.
     */
    private Integer nearestHour;
    /**
     * The nearest slot is a preformatted string, separate from nearestHour, and nothing here keeps
     * the two consistent.
     */
    private String nearestTimeSlot;
    private String service;
    private String serviceType;
    private Integer timeSlotLength;
    /**
     * Nothing bounds this count, so zero and negative values are stored as given.
     */
    private Integer todaySlotsCount;
    private Integer zoneId;

    public Boolean getCurrentSlotAvailable() {
        return isCurrentSlotAvailable;
    }

    public Boolean getEtaAvailable() {
        return isEtaAvailable;
    }

    public Integer getNearestHour() {
        return nearestHour;
    }

    public String getNearestTimeSlot() {
        return nearestTimeSlot;
    }

    public String getService() {
        return service;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Integer getTimeSlotLength() {
        return timeSlotLength;
    }

    public Integer getTodaySlotsCount() {
        return todaySlotsCount;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setCurrentSlotAvailable(Boolean currentSlotAvailable) {
        isCurrentSlotAvailable = currentSlotAvailable;
    }

    public void setEtaAvailable(Boolean etaAvailable) {
        isEtaAvailable = etaAvailable;
    }

    public void setNearestHour(Integer nearestHour) {
        this.nearestHour = nearestHour;
    }

    public void setNearestTimeSlot(String nearestTimeSlot) {
        this.nearestTimeSlot = nearestTimeSlot;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTimeSlotLength(Integer timeSlotLength) {
        this.timeSlotLength = timeSlotLength;
    }

    public void setTodaySlotsCount(Integer todaySlotsCount) {
        this.todaySlotsCount = todaySlotsCount;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }
}

/*
 * Mutable holder for the details of a failed checkout: error text, location, service, slot bounds
 * and zone. It has only plain getters and setters, with no validation or defaults, so each field
 * stays null until its setter is called.
 */
package app.models.events;

public class CheckoutFailedEvent {

    private String error;
    /**
     * Coordinates are kept as strings, so no numeric parsing or range check happens here.
     */
    private String geoLat;
    private String geoLong;
    private String service;
    private String serviceType;
    /**
     * The slot bounds are strings too, and nothing checks that the begin comes before the end.
     */
    private String slotBegin;
    private String slotEnd;
    /**
     * zoneId is a boxed Integer, so an unset zone reads as null rather than 0.
     */
    private Integer zoneId;

    public String getError() {
        return error;
    }

    public String getGeoLat() {
        return geoLat;
    }

    public String getGeoLong() {
        return geoLong;
    }

    public String getService() {
        return service;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSlotBegin() {
        return slotBegin;
    }

    public String getSlotEnd() {
        return slotEnd;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setGeoLat(String geoLat) {
        this.geoLat = geoLat;
    }

    public void setGeoLong(String geoLong) {
        this.geoLong = geoLong;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSlotBegin(String slotBegin) {
        this.slotBegin = slotBegin;
    }

    public void setSlotEnd(String slotEnd) {
        this.slotEnd = slotEnd;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }
}

/*
 * Address values set once in the constructor and only read afterwards.
 */
package app.models.carwash.order;

import app.core.BaseBusinessModel;

/**
 * Address of a car-wash order: notes, name and coordinates.
 */
public class CWAddressBM extends BaseBusinessModel {

    private String notes;
    private String name;
    /**
     * Boxed, so a coordinate may be null; unboxing a null into a double throws
     * NullPointerException.
     */
    private Double lat;
    private Double lng;

    public CWAddressBM(String notes, String name, Double lat, Double lng) {
        this.notes = notes;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public String getNotes() {
        return notes;
    }

    public String getName() {
        return name;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}

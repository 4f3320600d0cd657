/*
 * Mutable, Serializable carrier for an order's address text, notes and coordinates, all starting
 * null. getLatLng turns the two coordinates into a map LatLng only when both are present.
 */
package app.models.presentationModel;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * This PresentationModel class is defined for passing an order's address to UI level
 **/
public class AddressPM implements Serializable {

    private String address;
    private String notes;
    /**
     * Boxed so that "no coordinate yet" is null rather than 0.0.
     */
    private Double lat;
    private Double lng;

    public String getAddress() {
        return address;
    }

    public String getNotes() {
        return notes;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    /**
     * Null until both coordinates are set.
     */
    @Nullable
    public LatLng getLatLng() {
        // A half-set pair, e.g. lat 25.2 with lng still null, yields null. The Doubles are unboxed
        // only once both are non-null, so no NullPointerException can occur here.
        return lat == null || lng == null ? null : new LatLng(lat, lng);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}

/*
 * A coordinate pair fixed after construction.
 */
package app.models.carwash.order;

import app.core.BaseBusinessModel;

/**
 * Longitude and latitude of an address.
 */
public class CWCoordsBM extends BaseBusinessModel {

    private Double lng;
    private Double lat;

    /**
     * Takes longitude first, the reverse of CWAddressBM and CWLatLngBM.
     */
    public CWCoordsBM(Double lng, Double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public Double getLat() {
        return lat;
    }
}

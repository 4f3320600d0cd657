package app.models.carwash.order;

import app.core.BaseBusinessModel;

/**
 * A point on the map (pilot or customer) while an order is tracked.
 */
public class CWLatLngBM extends BaseBusinessModel {

    private Double lat;
    private Double lng;

    public CWLatLngBM(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}

/*
 * Receives a resolved coordinate together with its locality, country and city names.
 */
package com.dalrevel.util.map;

import com.google.android.gms.maps.model.LatLng;

public interface LocationCallback {
    void onLocationResolved(LatLng latLng, String locality, String country, String city);
}

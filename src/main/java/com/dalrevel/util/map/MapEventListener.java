package com.dalrevel.util.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public interface MapEventListener {

    /**
     * Called when the map is ready for use
     */
    void onMapReady(GoogleMap googleMap);

    /**
     * MapController forwards every camera-move start here.
     */
    void onCameraMoveStarted();

    /**
     * Called when the user taps on the map
     */
    void onMapClick(LatLng point);

    /**
     * Called when a marker on the map is clicked
     */
    boolean onMarkerClick(Marker marker);

    void onZoomChanged(int zoomLevel);

    /**
     * MapController calls this whenever the camera becomes idle, not only when the button is
     * tapped.
     */
    void onMyLocationButtonClick();
}

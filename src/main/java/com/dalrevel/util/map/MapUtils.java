/*
 * Static helpers taking a MapEventListener; none of the four methods uses its arguments,
 * notifyMarkerClick always returns false, and the rest have empty bodies.
 */
package com.dalrevel.util.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class MapUtils {


    public static boolean notifyMarkerClick(MapEventListener listener, Marker marker) {
        return false;
    }

    public static void notifyMapClick(MapEventListener listener, LatLng point) {
    }

    public static void notifyMapLoaded(MapEventListener listener) {

    }

    public static void notifyZoomChange(MapEventListener listener, int zoomLevel) {
    }
}

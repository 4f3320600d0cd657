// Stand-in for Google Play services Maps' CameraUpdate: a camera move, worked out against the
// map it is applied to (its size decides the zoom that fits a bounds).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int width, int height, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    CameraPosition resolve(GoogleMap map) {
        if (position != null) return position;
        int w = width;
        int h = height;
        if (w == 0 && h == 0) {
            w = map.getViewWidth();
            h = map.getViewHeight();
            if (w == 0 || h == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.  Either wait until layout has "
                        + "occurred or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify "
                        + "the map's dimensions.");
            }
        }
        float density = map.getDensity();
        double worldPx = 256.0 * density;
        double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
        double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        // A bounds that crosses the 180th meridian gives a negative width here, so only the height
        // sets the zoom; the real map measures such a bounds across the meridian.
        double zoomX = lngFraction > 0 ? log2(Math.max(1, w - 2 * padding) / (worldPx * lngFraction)) : GoogleMap.MAX_ZOOM;
        double zoomY = latFraction > 0 ? log2(Math.max(1, h - 2 * padding) / (worldPx * latFraction)) : GoogleMap.MAX_ZOOM;
        float zoom = (float) Math.min(zoomX, zoomY);
        return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}

/*
 * Holds delivery zones as lat/lng polygons keyed by region ID, answers whether a point lies in any
 * of them, and draws them on a GoogleMap. The constructor and setZones both feed addZones. Each
 * added point also widens a single bounds builder, which showZones uses to fit the camera around
 * everything added so far.
 */
package com.dalrevel.helper;

import android.content.Context;

import app.models.zone.DeliveryZoneBM;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// this class is responsible for drawing the polygon zones
public class DeliveryZoneOverlay {

    private GoogleMap map;
    private Context context;

    /**
     * Maps region ID to polygon. Adding the same ID again replaces its points, but the bounds
     * builder keeps the old ones.
     */
    private HashMap<String, List<LatLng>> zonePolygons;
    private LatLngBounds.Builder boundsBuilder;

    public DeliveryZoneOverlay(Context context, GoogleMap map, List<DeliveryZoneBM> zones) {
        this.zonePolygons = new HashMap<>();
        this.context = context;
        this.map = map;
        boundsBuilder = new LatLngBounds.Builder();
        addZones(zones);
    }

    private void addZones(List<DeliveryZoneBM> zones) {
        if (zones == null) return;

        for (DeliveryZoneBM zone : zones) {
            if (zone.getRegionData() == null || zone.getRegionData().size() <= 0) continue;
            addZone(zone.getRegionData(), String.valueOf(zone.getRegionId()));
        }
    }

    private void addZone(List<DeliveryZoneBM.RegionBM> path, String id) {
        List<LatLng> points = new ArrayList<>();

        for (DeliveryZoneBM.RegionBM point : path) {
            // The region's x is used as latitude and its y as longitude.
            LatLng loc = new LatLng(point.getX(), point.getY());
            points.add(loc);
            boundsBuilder.include(loc);
        }

        zonePolygons.put(id, points);
    }

    /**
     * Returns true for a null point or when no zones are loaded, so missing data lets any point
     * through. Otherwise the first polygon that contains the point returns true. Because geodesic
     * is false, polygon edges are treated as rhumb lines.
     */
    public boolean isInsideAnyZone(LatLng point) {
        // fail safe incase the region data are invalid
        if (point == null) return true;

        if (zonePolygons.isEmpty()) {
            return true;
        }

        for (Map.Entry<String, List<LatLng>> entry :
                zonePolygons.entrySet()) {
            List<LatLng> zonePolygon = entry.getValue();
            if (PolyUtil.containsLocation(point, zonePolygon, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds to the existing zones rather than replacing them; IDs already present are overwritten.
     */
    public void setZones(List<DeliveryZoneBM> zones) {
        addZones(zones);
    }

    public void showZones() {
        // clear() removes every marker, polygon and other overlay on the map, not just the zones
        // drawn earlier.
        map.clear();

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        for (Map.Entry<String, List<LatLng>> entry : zonePolygons.entrySet()) {
            List<LatLng> value = entry.getValue();

            PolygonOptions zoneShape = new PolygonOptions();
            zoneShape.addAll(value);
            zoneShape.fillColor(context.getResources().getColor(R.color.mapPolygonBackgroundColor));
            zoneShape.strokeColor(context.getResources().getColor(R.color.mapPolygonBorderColor));
            zoneShape.strokeWidth(1.0f);
            map.addPolygon(zoneShape);
        }

        // LatLngBounds.Builder.build() throws when no point was included, so an empty overlay
        // skips the camera move. The screen width and height are passed as the map's size, with
        // 100 pixels of padding around the bounds.
        if (zonePolygons.isEmpty()) return;
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), width, height, 100));
    }
}

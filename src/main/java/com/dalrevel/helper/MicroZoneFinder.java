/*
 * Finds the micro zone polygon, if any, that contains a map coordinate.
 */
package com.dalrevel.helper;

import androidx.annotation.Nullable;

import app.models.zone.MicroZoneItemBM;
import app.models.zone.MicroZonesBM;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.List;

public class MicroZoneFinder {

    private MicroZonesBM microZones;

    public MicroZoneFinder(MicroZonesBM microZones) {
        this.microZones = microZones;
    }

    // finds the zone at the specified coordinates
    // returns null if not present
    @Nullable
    public MicroZoneItemBM findZoneAt(LatLng loc) {
        if (loc == null) {
            return null;
        }

        if (microZones == null) {
            return null;
        }

        if (microZones.getZones() == null) {
            return null;
        }

        // Zones are tested in list order and the first one containing the point is returned, so
        // where zones overlap the earlier one wins. Because geodesic is false, edges are treated
        // as rhumb lines.
        for (MicroZoneItemBM zone : microZones.getZones()) {
            List<LatLng> zonePolygon = zone.getPolygon();

            if (PolyUtil.containsLocation(loc, zonePolygon, false)) {
                return zone;
            }
        }
        return null;
    }
}

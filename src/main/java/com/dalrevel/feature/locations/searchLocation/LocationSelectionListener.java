/*
 * Receives the place picked while searching, or notice that the current location has none.
 */
package com.dalrevel.feature.locations.searchLocation;

import app.models.map.PlaceBM;

public interface LocationSelectionListener {

    void onLocationSelected(PlaceBM selectedPlace);
    void onLocationUnavailable();
}

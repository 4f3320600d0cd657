package com.jaldeza.callbacks;

import app.models.favLocations.LocationsBusinessModel;

/**
 * Choice made in the location picker: a favourite by its index, or the vehicle's own position.
 */
public interface LocationSelectCallback {
    void onLocationIndexSelected(int index);

    void onCustomLocationSelected(LocationsBusinessModel customLocation);
}

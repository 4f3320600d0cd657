/*
 * Reports a locations request's outcome: an error message or the list of locations.
 */
package com.jaldeza.callbacks;

import app.models.favLocations.LocationsBusinessModel;

import java.util.List;

public interface LocationsCallback {
    void onError(String message);

    void onSuccess(List<LocationsBusinessModel> locationsBusinessModels);
}

/*
 * Reports a vehicles request's outcome: an error message or the vehicle list.
 */
package com.jaldeza.callbacks;

import app.models.vehicle.VehicleBM;

import java.util.List;

public interface VehiclesCallback {
    void onError(String message);

    void onSuccess(List<VehicleBM> vehicleBMS);
}

/*
 * Callback through which the name screen reports the entered vehicle name.
 */
package com.dalrevel.feature.vehicles.vehicleName;

public interface VehicleNameListener {

    void onNameSubmitted(String vehicleName);

}

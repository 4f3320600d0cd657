/*
 * Callback through which the plate screen reports the submitted plate values.
 */
package com.dalrevel.feature.vehicles.plateDetails;

public interface PlateDetailsListener {

    void onPlateSubmitted(String plateNumber, String plateLetters, String plateCountry);

}

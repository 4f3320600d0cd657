/*
 * Callback through which the fuel step reports the confirmed fuel product.
 */
package com.dalrevel.feature.vehicles.fuelType;

import app.models.regionConfig.FuelProduct;

public interface FuelTypeListener {
    void onFuelSelected(FuelProduct fuel);
}

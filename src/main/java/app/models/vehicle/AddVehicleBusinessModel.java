/*
 * Immutable result of adding a vehicle, holding the new vehicle's id; the id can be null when the
 * response omitted it.
 */
package app.models.vehicle;

import app.core.BaseBusinessModel;

public class AddVehicleBusinessModel extends BaseBusinessModel {

    private final Integer vehicleId;

    public AddVehicleBusinessModel(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }
}

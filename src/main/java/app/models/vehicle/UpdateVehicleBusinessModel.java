/*
 * Wraps the add-vehicle result that an update response carries, so update and add share one
 * business type for the vehicle id; the wrapped value can be null.
 */
package app.models.vehicle;

import app.core.BaseBusinessModel;

public class UpdateVehicleBusinessModel extends BaseBusinessModel {

    private AddVehicleBusinessModel addVehicleResponse;

    public UpdateVehicleBusinessModel(AddVehicleBusinessModel addVehicleResponse) {
        this.addVehicleResponse = addVehicleResponse;
    }

    public AddVehicleBusinessModel getAddVehicleResponse() {
        return addVehicleResponse;
    }

}

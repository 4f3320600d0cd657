/*
 * Wraps the vehicles built from a remote response and always hands callers a non-null list.
 */
package app.models.vehicle;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

import java.util.ArrayList;
import java.util.List;

public class VehicleListBusinessModel extends BaseBusinessModel {
    private final List<VehicleBM> vehicleList;

    public VehicleListBusinessModel(List<VehicleBM> vehicleList) {
        this.vehicleList = vehicleList;
    }

    @NonNull
    public List<VehicleBM> getVehicleList() {
        // A null list is replaced by a fresh empty ArrayList on each call, so items added to that
        // returned list are not kept.
        return vehicleList == null ? new ArrayList<>() : vehicleList;
    }
}

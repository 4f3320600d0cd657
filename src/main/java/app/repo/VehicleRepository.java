/*
 * Exposes vehicle and boat management as LiveData of Resource. Each call's arguments go to the
 * injected VehicleRemoteRepository, and the result passes through a mapper inherited from
 * ListResponseTransformer. Single-model results go through mapLiveModel, while make and model
 * lookups go through mapLiveModelList and come back as a list. The remote reference is the only
 * state.
 */
package app.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.vehicle.AddVehicleBusinessModel;
import app.models.vehicle.AddVehicleRequest;
import app.models.vehicle.BoatListBusinessModel;
import app.models.vehicle.DeleteVehicleRequestEvent;
import app.models.vehicle.GetVehicleMakeRequest;
import app.models.vehicle.GetVehicleModelRequestEvent;
import app.models.vehicle.MakeModelBusinessModel;
import app.models.vehicle.SetVehicleDefaultRequestEvent;
import app.models.vehicle.UpdateVehicleBusinessModel;
import app.models.vehicle.UpdateVehicleRequest;
import app.models.vehicle.VehicleListBusinessModel;
import app.remote.VehicleRemoteRepository;

import java.util.List;

public class VehicleRepository implements ListResponseTransformer {
    /**
     * Assigned once in the constructor and used by every method.
     */
    private final VehicleRemoteRepository remote;

    public VehicleRepository(VehicleRemoteRepository remote) {
        this.remote = remote;
    }

    public LiveData<Resource<AddVehicleBusinessModel>> addVehicle(@NonNull AddVehicleRequest request) {
        return mapLiveModel(remote.addVehicle(request));
    }

    public LiveData<Resource<EmptyBusinessModel>> deleteVehicle(@NonNull DeleteVehicleRequestEvent request) {
        return mapLiveModel(remote.deleteVehicle(request));
    }


    /**
     * Boats are fetched by their own remote call, separate from getVehicleList.
     */
    public LiveData<Resource<BoatListBusinessModel>> getBoatList()  {
        return mapLiveModel(remote.getBoats());
    }

    public LiveData<Resource<VehicleListBusinessModel>> getVehicleList() {
        return mapLiveModel(remote.getVehicles());
    }

    /**
     * Uses mapLiveModelList, so the observed value is a List of MakeModelBusinessModel rather than
     * a single wrapping model.
     */
    public LiveData<Resource<List<MakeModelBusinessModel>>> getVehicleMakes(@NonNull GetVehicleMakeRequest request) {
        return mapLiveModelList(remote.getVehicleMakes(request));
    }

    /**
     * Returns the same element type as getVehicleMakes and is mapped the same way, but the data
     * comes from the remote's vehicle-model call.
     */
    public LiveData<Resource<List<MakeModelBusinessModel>>> getVehicleModels(@NonNull GetVehicleModelRequestEvent request) {
        return mapLiveModelList(remote.getVehicleModels(request));
    }

    public LiveData<Resource<EmptyBusinessModel>> setDefaultVehicle(@NonNull SetVehicleDefaultRequestEvent request) {
        return mapLiveModel(remote.setDefaultVehicle(request));
    }

    public LiveData<Resource<UpdateVehicleBusinessModel>> updateVehicle(@NonNull UpdateVehicleRequest request) {
        return mapLiveModel(remote.updateVehicle(request));
    }

}

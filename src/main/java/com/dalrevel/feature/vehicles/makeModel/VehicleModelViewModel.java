/*
 * Looks up the models for one make and vehicle type through the repository and reduces each result
 * to a list for the screen. clearEvent and closeEvent only ever receive true, from requestClear
 * and requestClose, for a view to observe.
 */
package com.dalrevel.feature.vehicles.makeModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.models.vehicle.GetVehicleModelRequestEvent;
import app.models.vehicle.MakeModelBusinessModel;
import app.repo.country.AppRepository;

import com.dalrevel.structure.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class VehicleModelViewModel extends BaseViewModel {

    @NonNull
    private final AppRepository repository;

    public VehicleModelViewModel(@NonNull AppRepository repository) {
        this.repository = repository;
    }

    final MutableLiveData<Boolean> clearEvent = new MutableLiveData<>();

    final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();

    LiveData<List<MakeModelBusinessModel>> getModels(int makeId, int vehicleType) {
        final GetVehicleModelRequestEvent event = new GetVehicleModelRequestEvent(makeId, vehicleType);

        // SUCCESS passes the repository data through; every other status becomes a new empty list,
        // so a failed lookup shows as no models.
        return Transformations.map(repository.getVehicleModels(event), resource -> {
            switch (resource.getStatus()){
                case SUCCESS:
                    return resource.getData();
                default:
                    return new ArrayList<>();
            }
        });
    }

    public void requestClear() {
        clearEvent.setValue(true);
    }

    public void requestClose() {
        closeEvent.setValue(true);
    }

}

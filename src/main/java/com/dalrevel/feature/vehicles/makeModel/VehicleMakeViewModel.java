/*
 * Keeps the vehicle type picked for the make list and turns the repository's make lookup into a
 * plain list for the screen. Each select method asks the selection policy first, so setPolicy must
 * be called before any of them. getMakes reads vehicleType once, when it is called, so after a new
 * selection the caller needs a fresh getMakes call to fetch that type's makes. clearEvent and
 * closeEvent only ever receive true, from requestClear and requestClose.
 */
package com.dalrevel.feature.vehicles.makeModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.models.service.VehicleSelectionPolicy;
import app.models.vehicle.GetVehicleMakeRequest;
import app.models.vehicle.MakeModelBusinessModel;
import app.repo.country.AppRepository;

import com.dalrevel.structure.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class VehicleMakeViewModel extends BaseViewModel {

    @NonNull
    private final AppRepository repository;

    @NonNull
    private VehicleSelectionPolicy selectionPolicy;

    public VehicleMakeViewModel(@NonNull AppRepository repository) {
        this.repository = repository;
    }

    final MutableLiveData<Boolean> clearEvent = new MutableLiveData<>();

    final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();

    // Vehicle type code: 1 car, 2 boat, 3 bike, 4 other
    final MutableLiveData<Integer> vehicleType = new MutableLiveData<>(1);

    LiveData<List<MakeModelBusinessModel>> getMakes() {
        // With no type set, no request can be built, so a bare LiveData that never emits is
        // returned.
        if (vehicleType.getValue() == null) return new MutableLiveData<>();

        final GetVehicleMakeRequest request = new GetVehicleMakeRequest(vehicleType.getValue());

        // Any status other than SUCCESS maps to a new empty list, so observers see an empty list,
        // not the resource, while the lookup is not successful.
        return Transformations.map(repository.getVehicleMakes(request), resource -> {
            switch (resource.getStatus()){
                case SUCCESS:
                    return resource.getData();
                default:
                    return new ArrayList<>();
            }
        });
    }

    void setPolicy(@NonNull VehicleSelectionPolicy policy) {
        selectionPolicy = policy;
    }

    public void requestClear() {
        clearEvent.setValue(true);
    }

    public void selectBike() {
        // A type the policy refuses leaves vehicleType as it was, so observers get no new value.
        if (!selectionPolicy.isBikeAllowed()) return;
        vehicleType.setValue(3);
    }

    public void selectBoat() {
        if (!selectionPolicy.isBoatAllowed()) return;
        vehicleType.setValue(2);
    }

    public void selectCar() {
        if (!selectionPolicy.isCarAllowed()) return;
        vehicleType.setValue(1);
    }

    public void requestClose() {
        closeEvent.setValue(true);
    }

    public void selectOther() {
        if (!selectionPolicy.isOtherAllowed()) return;
        vehicleType.setValue(4);
    }

}

/*
 * Holds the state behind the vehicle details screen's buttons and the outcome of its set-default,
 * update and delete calls. The click handlers make no repository call: each only posts a
 * VehicleAction wrapped in an Event to actionEvent, and the hosting screen decides what to do with
 * it. The screen then calls setDefault, updateVehicle or deleteVehicle, and each of these passes a
 * repository stream to observe with its own handler. Each handler turns LOADING, SUCCESS and ERROR
 * into the shared loading flag, that call's success flag and errorEvent, and records analytics for
 * delete and set-default.
 */
package com.dalrevel.feature.vehicles;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.models.vehicle.DeleteVehicleRequestEvent;
import app.models.vehicle.SetVehicleDefaultRequestEvent;
import app.models.vehicle.UpdateVehicleRequest;
import app.repo.VehicleRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

public class VehicleActionsViewModel extends BaseViewModel {
    /**
     * Each tap is wrapped in an Event so the observer can check isHandled and skip an action it
     * has already acted on.
     */
    final MutableLiveData<Event<VehicleAction>> actionEvent = new MutableLiveData<>();
    final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();
    /**
     * Shared by all three operations: LOADING sets it true, while SUCCESS and ERROR both set it
     * false.
     */
    final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * These three flags are only ever set to true, and only on SUCCESS of the matching call;
     * nothing here sets them back to false.
     */
    final MutableLiveData<Boolean> setDefaultSucceeded = new MutableLiveData<>();
    final MutableLiveData<Boolean> updateSucceeded = new MutableLiveData<>();
    final MutableLiveData<Boolean> deleteSucceeded = new MutableLiveData<>();

    @NonNull
    private final VehicleRepository repository;

    public VehicleActionsViewModel(@NonNull VehicleRepository repository) {
        this.repository = repository;
    }

    public enum VehicleAction {
        DELETE,
        SET_DEFAULT,
        UPDATE_MAKE,
        UPDATE_NAME,
        UPDATE_PLATE,
        UPDATE_COLOR,
        UPDATE_FUEL_TYPE,
    }

    /**
     * On SUCCESS the analytics event records success with an empty message. On ERROR it carries
     * the error's message, so an ERROR response must carry a non-null error.
     */
    private void onDeleteResponse(Resource response) {
        switch (response.getStatus()) {
            case LOADING: {
                loading.setValue(true);
            }
            break;
            case SUCCESS: {
                loading.setValue(false);
                deleteSucceeded.setValue(true);

                BranchEvent branchEvent = EventFactory.vehicleDeleted(true, "");
                getAnalytics().trackEvent(branchEvent);
            }
            break;
            case ERROR: {
                loading.setValue(false);
                errorEvent.setValue(response.getError());

                BranchEvent branchEvent = EventFactory.vehicleDeleted(false, response.getError().getMessage());
                getAnalytics().trackEvent(branchEvent);
            }
        }
    }

    /**
     * Follows the same pattern as delete, except that ERROR sends no analytics; only SUCCESS
     * records the set-favorite event.
     */
    private void onSetDefaultResponse(Resource response) {
        switch (response.getStatus()) {
            case LOADING: {
                loading.setValue(true);
            }
            break;
            case SUCCESS: {
                loading.setValue(false);
                setDefaultSucceeded.setValue(true);

                BranchEvent branchEvent = EventFactory.vehicleSetFavorite();
                getAnalytics().trackEvent(branchEvent);
            }
            break;
            case ERROR: {
                loading.setValue(false);
                errorEvent.setValue(response.getError());
            }
        }
    }

    /**
     * The update outcome records no analytics; only loading, updateSucceeded and errorEvent
     * change.
     */
    private void onUpdateResponse(Resource response) {
        switch (response.getStatus()) {
            case LOADING: {
                loading.setValue(true);
            }
            break;
            case SUCCESS: {
                loading.setValue(false);
                updateSucceeded.setValue(true);
            }
            break;
            case ERROR: {
                loading.setValue(false);
                errorEvent.setValue(response.getError());
            }
        }
    }

    public void onDeleteClick(View view) {
        actionEvent.setValue(new Event<>(VehicleAction.DELETE));
    }

    public void onSetDefaultClick(View view) {
        actionEvent.setValue(new Event<>(VehicleAction.SET_DEFAULT));
    }

    public void onMakeClick(View view) {
        actionEvent.setValue(new Event<>(VehicleAction.UPDATE_MAKE));
    }

    public void onFuelTypeClick(View view) {
        actionEvent.setValue(new Event<>(VehicleAction.UPDATE_FUEL_TYPE));
    }

    public void onColorClick(View view) {
        actionEvent.setValue(new Event<>(VehicleAction.UPDATE_COLOR));
    }

    public void onNameClick(View view) {
        actionEvent.setValue(new Event<>(VehicleAction.UPDATE_NAME));
    }

    public void onPlateClick(View view) {
        actionEvent.setValue(new Event<>(VehicleAction.UPDATE_PLATE));
    }

    /**
     * The id arrives as a string; the details screen passes String.valueOf of the vehicle's
     * numeric id.
     */
    void setDefault(String id) {
        SetVehicleDefaultRequestEvent event = new SetVehicleDefaultRequestEvent(id);
        observe(repository.setDefaultVehicle(event), this::onSetDefaultResponse);
    }

    void updateVehicle(UpdateVehicleRequest request) {
        observe(repository.updateVehicle(request), this::onUpdateResponse);
    }

    void deleteVehicle(String id) {
        DeleteVehicleRequestEvent event = new DeleteVehicleRequestEvent(id);
        observe(repository.deleteVehicle(event), this::onDeleteResponse);
    }
}

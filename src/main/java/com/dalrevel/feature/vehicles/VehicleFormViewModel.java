/*
 * Holds the state of a multi-step add or edit vehicle form and opens each step screen inside the
 * flContent container. Each show method builds a step fragment, registers this view model as its
 * listener, gives it a shared-element enter transition and pushes it on the back stack. The step's
 * callbacks then write straight into the LiveData fields here. Those fields are read back, with
 * the session's access token, by buildAddVehicleRequest or buildUpdateVehicleRequest.
 * isEditingModel decides whether the model step starts from the pending make, and whether a
 * callback turns on isDoneEnabled.
 */
package com.dalrevel.feature.vehicles;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeClipBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

import app.common.AppSettings;
import app.models.regionConfig.FuelProduct;
import app.models.service.Service;
import app.models.service.VehicleSelectionPolicy;
import app.models.vehicle.AddVehicleRequest;
import app.models.vehicle.MakeModelBusinessModel;
import app.models.vehicle.UpdateVehicleRequest;

import com.dalrevel.feature.vehicles.color.ColorSelectListener;
import com.dalrevel.feature.vehicles.color.SelectColorFragment;
import com.dalrevel.feature.vehicles.fuelType.FuelTypeFragment;
import com.dalrevel.feature.vehicles.fuelType.FuelTypeListener;
import com.dalrevel.feature.vehicles.makeModel.MakeSelectionListener;
import com.dalrevel.feature.vehicles.makeModel.ModelSelectionListener;
import com.dalrevel.feature.vehicles.makeModel.SelectMakeFragment;
import com.dalrevel.feature.vehicles.makeModel.SelectModelFragment;
import com.dalrevel.feature.vehicles.plateDetails.PlateDetailsFragment;
import com.dalrevel.feature.vehicles.plateDetails.PlateDetailsListener;
import com.dalrevel.feature.vehicles.vehicleName.VehicleNameFragment;
import com.dalrevel.feature.vehicles.vehicleName.VehicleNameListener;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

public class VehicleFormViewModel extends BaseViewModel implements MakeSelectionListener, ModelSelectionListener, ColorSelectListener, PlateDetailsListener, VehicleNameListener,
        FuelTypeListener {

    public enum Screen {
        CLOSE,
        SELECT_MAKE,
        SELECT_MODEL,
        SELECT_COLOR,
        PLATE_DETAILS,
        VEHICLE_NAME,
        FUEL_TYPE,
    }

    /**
     * Pairs a destination with the views that should animate into it; sharedElements is the
     * varargs array, so it is empty when no views are passed.
     */
    public static class NavigationEvent {
        private final View[] sharedElements;
        @NonNull
        private final Screen screen;

        public View[] getSharedElements() {
            return sharedElements;
        }

        @NonNull
        public Screen getScreen() {
            return screen;
        }

        public NavigationEvent(@NonNull Screen screen, View... elements) {
            this.screen = screen;
            this.sharedElements = elements;
        }
    }

    /**
     * isDoneEnabled is only ever switched to true here, by enableDoneIfReady; nothing in this
     * class turns it back off.
     */
    public final MutableLiveData<Boolean> isSaveEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isEditingModel = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isDoneEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<NavigationEvent> navigation = new MutableLiveData<>();

    // Vehicle data
    public MutableLiveData<MakeModelBusinessModel> selectedMakeModel = new MutableLiveData<>();
    /**
     * Receives makes reported through onMakeUpdated, separate from selectedMakeModel, so the model
     * step can start from a new make without replacing the current selection.
     */
    public MutableLiveData<MakeModelBusinessModel> pendingMakeModel = new MutableLiveData<>();
    public MutableLiveData<String> color = new MutableLiveData<>("");
    public MutableLiveData<String> plateNumber = new MutableLiveData<>("");
    public MutableLiveData<String> plateState = new MutableLiveData<>("");
    public MutableLiveData<String> plateCountry = new MutableLiveData<>("");
    /**
     * Set to true by onPlateSubmitted; no method here resets it.
     */
    public MutableLiveData<Boolean> hasPlateDetails = new MutableLiveData<>(false);
    public MutableLiveData<String> vehicleName = new MutableLiveData<>("");
    public MutableLiveData<FuelProduct> fuelProduct = new MutableLiveData<>();

    @NonNull
    private final AppSettings session;

    public VehicleFormViewModel(@NonNull final AppSettings session) {
        this.session = session;
    }

    /**
     * Unboxes isEditingModel, so it relies on that field keeping its non-null initial value;
     * outside edit mode every callback leaves isDoneEnabled unchanged.
     */
    private void enableDoneIfReady() {
        if (isEditingModel.getValue()) {
            isDoneEnabled.setValue(true);
        }
    }

    @NonNull
    private TransitionSet createSharedTransitionSet() {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new ChangeTransform());
        transitionSet.addTransition(new ChangeClipBounds());
        return transitionSet;
    }

    /**
     * Does nothing without a FragmentManager; the name fragment reports back through
     * onNameSubmitted.
     */
    public void showVehicleNameScreen(FragmentManager fragmentManager, View... sharedElements) {
        if (fragmentManager == null) return;

        final VehicleNameFragment vehicleNameFragment = VehicleNameFragment.newInstance();
        vehicleNameFragment.setListener(this);
        vehicleNameFragment.setSharedElementEnterTransition(createSharedTransitionSet());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each view is matched under its own transition name, so the target layout needs a view
        // with that same name to animate into.
        if (sharedElements != null) {
            for (View sharedElement : sharedElements) {
                transaction.addSharedElement(sharedElement, sharedElement.getTransitionName());
            }
        }
        transaction.replace(R.id.flContent, vehicleNameFragment);
        // The back stack entry is named after the fragment class, which makes each step
        // identifiable when popping.
        transaction.addToBackStack(VehicleNameFragment.class.getSimpleName());
        // commit schedules the transaction rather than running it at once, so the new fragment is
        // not yet attached when this method returns.
        transaction.commit();
    }

    @Override
    public void onMakeUpdated(int vehicleType, int brandId, String brand) {
        MakeModelBusinessModel model = new MakeModelBusinessModel();
        model.setVehicleType(vehicleType);
        model.setBrandId(brandId);
        model.setBrandName(brand);
        pendingMakeModel.setValue(model);
    }

    @Override
    public void onMakeSelected(int vehicleType, int brandId, String brand) {
        MakeModelBusinessModel model = new MakeModelBusinessModel();
        model.setVehicleType(vehicleType);
        model.setBrandId(brandId);
        model.setBrandName(brand);
        selectedMakeModel.setValue(model);
        // Boats and buses have no model step
        if (vehicleType == 2 || vehicleType == 4) {
            enableDoneIfReady();
        }
    }

    @Override
    public void onColorSelected(String color) {
        this.color.setValue(color);
        enableDoneIfReady();
    }

    @Override
    public void onModelSelected(MakeModelBusinessModel model) {
        // isDoneEnabled is updated before selectedMakeModel, so its observers run while the old
        // make and model are still held.
        enableDoneIfReady();
        selectedMakeModel.setValue(model);
    }

    @Override
    public void onFuelSelected(FuelProduct fuel) {
        fuelProduct.setValue(fuel);
        enableDoneIfReady();
    }

    @Override
    public void onNameSubmitted(String name) {
        vehicleName.setValue(name);
        enableDoneIfReady();
    }

    @Override
    public void onPlateSubmitted(String number, String state, String country) {
        this.plateNumber.setValue(number);
        this.plateState.setValue(state);
        this.plateCountry.setValue(country);
        this.hasPlateDetails.setValue(true);
        enableDoneIfReady();
    }

    /**
     * Pops the entry at a zero-based position and every entry above it: with entries Make, Model,
     * Color and index 1, Model and Color are removed and Make stays.
     */
    public void popBackStackTo(FragmentManager fragmentManager, int index) {
        if (fragmentManager == null) return;
        // An index past the end of the stack is a no-op rather than an exception.
        if (fragmentManager.getBackStackEntryCount() <= index) return;
        FragmentManager.BackStackEntry stackEntry = fragmentManager.getBackStackEntryAt(index);
        // The pop runs synchronously, so the remaining fragment is current when this method
        // returns.
        fragmentManager.popBackStackImmediate(stackEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Reads the fields as they are now; a step never completed contributes its initial value, an
     * empty string or null for the make model and fuel.
     */
    public AddVehicleRequest buildAddVehicleRequest() {
        return new AddVehicleRequest(session.getAccessToken(),
                selectedMakeModel.getValue(),
                color.getValue(),
                plateNumber.getValue(),
                plateState.getValue(),
                plateCountry.getValue(),
                vehicleName.getValue(), fuelProduct.getValue());
    }

    /**
     * Same fields as the add request, plus the id of the vehicle being updated.
     */
    public UpdateVehicleRequest buildUpdateVehicleRequest(Integer vehicleId) {
        return new UpdateVehicleRequest(
                vehicleId,
                session.getAccessToken(),
                selectedMakeModel.getValue(),
                color.getValue(),
                plateNumber.getValue(),
                plateState.getValue(),
                plateCountry.getValue(),
                vehicleName.getValue(), fuelProduct.getValue());
    }

    /**
     * The chosen fuel comes back through onFuelSelected.
     */
    public void showFuelTypeScreen(FragmentManager fragmentManager, View... sharedElements) {
        if (fragmentManager == null) return;

        final FuelTypeFragment fuelTypeFragment = FuelTypeFragment.newInstance();
        fuelTypeFragment.setListener(this);
        fuelTypeFragment.setSharedElementEnterTransition(createSharedTransitionSet());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (sharedElements != null) {
            for (View sharedElement : sharedElements) {
                transaction.addSharedElement(sharedElement, sharedElement.getTransitionName());
            }
        }
        transaction.replace(R.id.flContent, fuelTypeFragment);
        transaction.addToBackStack(FuelTypeFragment.class.getSimpleName());
        transaction.commit();
    }

    public void showPlateDetailsScreen(FragmentManager fragmentManager, View... sharedElements) {
        if (fragmentManager == null) return;

        // Reads selectedMakeModel without a null check, so a make must have been chosen before
        // this screen opens; the flag passed is whether its vehicle type is 2.
        final PlateDetailsFragment plateDetailsFragment =
                PlateDetailsFragment.newInstance(selectedMakeModel.getValue().getVehicleType() == 2);
        plateDetailsFragment.setListener(this);
        plateDetailsFragment.setSharedElementEnterTransition(createSharedTransitionSet());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (sharedElements != null) {
            for (View sharedElement : sharedElements) {
                transaction.addSharedElement(sharedElement, sharedElement.getTransitionName());
            }
        }
        transaction.replace(R.id.flContent, plateDetailsFragment);
        transaction.addToBackStack(PlateDetailsFragment.class.getSimpleName());
        transaction.commit();
    }

    public void showColorScreen(FragmentManager fragmentManager, View... sharedElements) {
        if (fragmentManager == null) return;

        final SelectColorFragment selectColorFragment = SelectColorFragment.newInstance();
        selectColorFragment.setListener(this);
        selectColorFragment.setSharedElementEnterTransition(createSharedTransitionSet());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (sharedElements != null) {
            for (View sharedElement : sharedElements) {
                transaction.addSharedElement(sharedElement, sharedElement.getTransitionName());
            }
        }
        transaction.replace(R.id.flContent, selectColorFragment);
        transaction.addToBackStack(SelectColorFragment.class.getSimpleName());
        transaction.commit();
    }

    /**
     * bottomSheetState and service together decide which vehicle types the make list offers.
     */
    public void showMakeScreen(FragmentManager fragmentManager, int bottomSheetState, Service service, View... sharedElements) {
        if (fragmentManager == null) return;

        VehicleSelectionPolicy vehicleSelectionPolicy = null;
        // The service's own policy applies only when a service is given and the state is 0;
        // otherwise every vehicle type is allowed.
        if(service !=null && bottomSheetState == 0){
           vehicleSelectionPolicy = service.getVehicleSelectionPolicy();
        }else {
            vehicleSelectionPolicy = VehicleSelectionPolicy.Builder().allowAllVehicles().build();
        }
        final SelectMakeFragment selectMakeFragment = SelectMakeFragment.newInstance(vehicleSelectionPolicy);
        selectMakeFragment.setListener(this);
        selectMakeFragment.setSharedElementEnterTransition(createSharedTransitionSet());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (sharedElements != null) {
            for (View sharedElement : sharedElements) {
                // The card or footer passed in becomes the form's root; a name the form lacks pairs
                // nothing, and the fragment library then fades the whole container, list and all.
                transaction.addSharedElement(sharedElement, "vehicle_form");
            }
        }
        transaction.replace(R.id.flContent, selectMakeFragment);
        transaction.addToBackStack(SelectMakeFragment.class.getSimpleName());
        transaction.commit();
    }

    public void showModelScreen(FragmentManager fragmentManager, View... sharedElements) {
        if (fragmentManager == null) return;
        // In edit mode the model list starts from the pending make, otherwise from the current
        // selection.
        final SelectModelFragment selectModelFragment = SelectModelFragment.newInstance(isEditingModel.getValue() ? pendingMakeModel.getValue() : selectedMakeModel.getValue());
        selectModelFragment.setListener(this);
        selectModelFragment.setSharedElementEnterTransition(createSharedTransitionSet());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (sharedElements != null) {
            for (View sharedElement : sharedElements) {
                transaction.addSharedElement(sharedElement, sharedElement.getTransitionName());
            }
        }
        transaction.replace(R.id.flContent, selectModelFragment);
        transaction.addToBackStack(SelectModelFragment.class.getSimpleName());
        transaction.commit();
    }
}

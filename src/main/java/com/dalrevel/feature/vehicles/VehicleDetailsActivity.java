/*
 * Shows one vehicle passed in through the intent and lets the user edit its make, model, plate,
 * name, colour and fuel, make it the default or delete it. initialize wires observers on
 * VehicleActionsViewModel. bindFormState then seeds a VehicleFormViewModel with the vehicle's
 * current values and observes it, so each field's text follows the form. bindFormState relies on
 * the vehicle having already been read from the extras. Taps arrive as action events and either
 * open a form step through the form's navigation value or start a repository call. A successful
 * set-default, update or delete marks the activity as changed, so finish reports RESULT_OK to the
 * caller.
 */
package com.dalrevel.feature.vehicles;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.models.regionConfig.FuelProduct;
import app.models.vehicle.MakeModelBusinessModel;
import app.models.vehicle.VehicleBM;
import app.repo.country.AppConfig;

import com.dalrevel.databinding.VehicleDetailsBaseBinding;
import com.dalrevel.dialog.AlertDialogHelper;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class VehicleDetailsActivity extends BaseActivity2<VehicleDetailsBaseBinding, VehicleActionsViewModel> {
    /**
     * Read from the intent extras. The type switches in this class handle vehicle types 1 to 4
     * only.
     */
    private VehicleBM vehicle;
    /**
     * Set after any successful action; finish turns it into RESULT_OK.
     */
    private boolean changed = false;
    @NonNull
    private VehicleFormViewModel formViewModel;

    /**
     * The form is seeded before any observer is added. LiveData hands an observer its current
     * value once the activity is active, so the seeded values still reach the views.
     */
    private void bindFormState() {
        formViewModel = ViewModelCompat.getViewModel(this, VehicleFormViewModel.class);
        // vehicle types 1 and 3 carry a make and a model, types 2 and 4 only a make
        switch (vehicle.getVehicleType()) {
            case 1:
            case 3: {
                // This local shadows the field, so this.vehicle is used for the source values.
                MakeModelBusinessModel vehicle = new MakeModelBusinessModel(this.vehicle.getBrandId(), this.vehicle.getBrandName(),
                        this.vehicle.getVehicleType(), this.vehicle.getModelId(), this.vehicle.getModelName());
                formViewModel.onModelSelected(vehicle);
            }
            break;
            case 2:
            case 4: {
                formViewModel.onMakeSelected(vehicle.getVehicleType(), this.vehicle.getBrandId(), this.vehicle.getBrandName());
            }
            break;
        }
        // Only type 2 seeds the plate with an empty emirate, and only type 2 seeds a vehicle name.
        switch (vehicle.getVehicleType()) {
            case 1: {
                formViewModel.onPlateSubmitted(this.vehicle.getPlateCode(), this.vehicle.getPlateNumber(), this.vehicle.getEmirate());
            }
            break;
            case 2: {
                formViewModel.onPlateSubmitted(this.vehicle.getPlateCode(), this.vehicle.getPlateNumber(), "");
                formViewModel.onNameSubmitted(this.vehicle.getVehicleName());
            }
            break;
            case 3:
            case 4: {
                formViewModel.onPlateSubmitted(this.vehicle.getPlateCode(), this.vehicle.getPlateNumber(), this.vehicle.getEmirate());
            }
        }
        formViewModel.onColorSelected(vehicle.getColor());
        // The loop checks every configured product. If several share the vehicle's fuel id the
        // last one stays selected, and if none matches the fuel is left unset.
        for (FuelProduct product : AppConfig.getConfig().getFuelProducts()) {
            if(product.getFuelId() == vehicle.getFuelId()) {
                formViewModel.onFuelSelected(product);
            }
        }
        formViewModel.navigation.observe(this, this::handleFormCommand);
        formViewModel.isEditingModel.observe(this, this::setLoadingVisible);
        formViewModel.isDoneEnabled.observe(this, this::setSaveEnabled);
        formViewModel.selectedMakeModel.observe(this, this::showMakeModel);
        formViewModel.vehicleName.observe(this, this::showVehicleName);
        formViewModel.hasPlateDetails.observe(this, this::showDetailsSummary);
        formViewModel.color.observe(this, this::showColor);
        formViewModel.fuelProduct.observe(this, this::showFuelType);
    }

    /**
     * Switches on the field's vehicle type, not the argument's. Example: type 1 with brand "X" and
     * model "Y" gives "X Y", and with a null model gives "X " with a trailing space. Types 2 and 4
     * give just the brand, and any other type gives an empty string.
     */
    private String formatVehicleTitle(MakeModelBusinessModel vehicle) {
        switch (this.vehicle.getVehicleType()) {
            case 1:
            case 3: {
                return String.format("%s %s", vehicle.getBrandName(), vehicle.getModelName() != null ? vehicle.getModelName() : "");
            }
            case 4:
            case 2: {
                return vehicle.getBrandName();
            }
        }
        return "";
    }

    /**
     * Builds the request from the form's current values and the vehicle id; the outcome comes back
     * through updateSucceeded.
     */
    private void requestVehicleUpdate() {
        getViewModel().updateVehicle(formViewModel.buildUpdateVehicleRequest(vehicle.getVehicleId()));
    }

    /**
     * Deletion starts only from the dialog's positive button; cancelling leaves everything as it
     * was.
     */
    private void showDeleteConfirmation() {
        AlertDialogHelper.AlertHelperBuilder builder = new AlertDialogHelper.AlertHelperBuilder(this);
        builder.setTitleRes(R.string.msg_delete_vehicle_title);
        builder.setMessageRes(R.string.msg_delete_vehicle_desc);
        builder.setPositiveButtonRes(R.string.delete_text);
        builder.setNegativeButtonRes(R.string.cancel);
        builder.setCallback(new AlertDialogHelper.Callback2() {
            @Override
            public void onPositive(int id, Bundle args) {
                getViewModel().deleteVehicle(String.valueOf(vehicle.getVehicleId()));
            }

            @Override
            public void onNegative(int id, Bundle args) {
                // nothing happens
            }
        });
        builder.create().show();
    }

    /**
     * Driven by the shared loading flag, so the same dialog covers set-default, update and delete.
     */
    private void setLoading(Boolean isLoading) {
        if (isLoading) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }
    }

    private void showError(Throwable error) {
        handleError(error, true);
    }

    /**
     * Updates the local copy to isDefault 1 so the default label shows without a reload. Unlike
     * update and delete, the screen stays open.
     */
    private void onDefaultSet(Boolean firm) {
        if (!firm) return;
        vehicle.setIsDefault(1);
        updateDefaultState();
        changed = true;
    }

    /**
     * Update and delete success both close the screen; changed makes finish return RESULT_OK.
     */
    private void onVehicleUpdated(Boolean firm) {
        if (!firm) return;
        changed = true;
        finish();
    }

    private void onVehicleDeleted(Boolean firm) {
        if (!firm) return;
        changed = true;
        finish();
    }

    private void onSubmitClick(View v) {
        runWhenReady(this::requestVehicleUpdate);
    }

    /**
     * Returns early on an already handled event, so a replayed action does not reopen a dialog or
     * a form step.
     */
    private void onActionEvent(Event<VehicleActionsViewModel.VehicleAction> actionEvent) {
        if (actionEvent == null || actionEvent.isHandled()) return;
        // Delete and set-default go through the action model or a dialog, while make and the other
        // field edits open a form step.
        switch (actionEvent.getContentIfNotHandled()) {
            case DELETE:
                onDeleteClick();
                break;
            case SET_DEFAULT:
                requestSetDefault();
                break;
            case UPDATE_MAKE:
                onUpdateMake();
                break;
            case UPDATE_COLOR:
                openFormStep(VehicleFormViewModel.Screen.SELECT_COLOR);
                break;
            case UPDATE_NAME:
                openFormStep(VehicleFormViewModel.Screen.VEHICLE_NAME);
                break;
            case UPDATE_PLATE:
                openFormStep(VehicleFormViewModel.Screen.PLATE_DETAILS);
                break;
            case UPDATE_FUEL_TYPE:
                openFormStep(VehicleFormViewModel.Screen.FUEL_TYPE);
                break;
            default:
                actionEvent.reset();
                break;
        }
    }

    private void setSaveEnabled(Boolean isEnabled) {
        getBinding().saveButton.setEnabled(isEnabled);
    }

    /**
     * Type 2 is not in this switch, so its toolbar title is not taken from the brand here;
     * showVehicleName sets it from the seeded name instead.
     */
    private void showMakeModel(MakeModelBusinessModel makeModelBusinessModel) {
        if (makeModelBusinessModel == null) return;
        switch (vehicle.getVehicleType()) {
            case 3:
            case 4:
            case 1:
                setToolbarTitle(makeModelBusinessModel.getBrandName());
                break;
        }
        getBinding().makeModelText.setText(formatVehicleTitle(makeModelBusinessModel));
    }

    /**
     * An empty name leaves the name row untouched; isEmpty requires a non-null value.
     */
    private void showVehicleName(String vehicleName) {
        if (vehicleName.isEmpty()) return;
        getBinding().vehicleNameContainer.setVisibility(View.VISIBLE);
        getBinding().vehicleNameText.setText(vehicleName);
        setToolbarTitle(vehicleName);
    }

    /**
     * The summary text is rebuilt from the form's plate fields, not from the Boolean passed in.
     */
    private void showDetailsSummary(Boolean hasPlates) {
        if (!hasPlates) return;
        getBinding().plateDetailsText.setText(buildPlateSummary());
    }

    private void showColor(String color) {
        if (color.isEmpty()) return;
        getBinding().colorText.setText(color);
    }

    private void showFuelType(FuelProduct product) {
        if (product == null) return;
        getBinding().fuelTypeText.setText(product.getFuelName());
    }

    /**
     * Turns the form's navigation value into a fragment screen. SELECT_MAKE passes 0 here, where
     * the list screen passes its vehicle count.
     */
    private void handleFormCommand(VehicleFormViewModel.NavigationEvent command) {
        if (command == null) return;
        FragmentManager fm = getSupportFragmentManager();
        View[] sharedElements = command.getSharedElements();
        switch (command.getScreen()) {
            case SELECT_MAKE:
                formViewModel.showMakeScreen(fm, 0, null, sharedElements);
                break;
            case SELECT_MODEL:
                formViewModel.showModelScreen(fm, sharedElements);
                break;
            case SELECT_COLOR:
                formViewModel.showColorScreen(fm, sharedElements);
                break;
            case FUEL_TYPE:
                formViewModel.showFuelTypeScreen(fm, sharedElements);
                break;
            case PLATE_DETAILS:
                formViewModel.showPlateDetailsScreen(fm, sharedElements);
                break;
            case VEHICLE_NAME:
                formViewModel.showVehicleNameScreen(fm, sharedElements);
                break;
            // Besides popping to back stack entry 0, clearing isEditingModel makes
            // setLoadingVisible show the save button again.
            case CLOSE:
                formViewModel.popBackStackTo(fm, 0);
                formViewModel.isEditingModel.setValue(false);
                break;
        }
    }

    @Override
    @NonNull
    protected Class getViewModelClass() {
        return VehicleActionsViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_details;
    }

    /**
     * Follows isEditingModel: the save button is hidden while a form step is open.
     */
    private void setLoadingVisible(Boolean isVisible) {
        getBinding().saveButton.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    private void onDeleteClick() {
        runWhenReady(this::showDeleteConfirmation);
    }

    private void requestSetDefault() {
        getViewModel().setDefault(String.valueOf(vehicle.getVehicleId()));
    }

    /**
     * Types 1 and 3 reapply the current make and reopen at model selection, so selectedMakeModel
     * must already hold a value; bindFormState seeds it for these types. Types 2 and 4 start again
     * from make selection.
     */
    private void onUpdateMake() {
        formViewModel.isEditingModel.setValue(true);
        switch (this.vehicle.getVehicleType()) {
            case 1:
            case 3:
                MakeModelBusinessModel value = formViewModel.selectedMakeModel.getValue();
                formViewModel.onMakeUpdated(value.getVehicleType(), value.getBrandId(), value.getBrandName());
                formViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.SELECT_MODEL));
                return;
            case 2:
            case 4:
                formViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.SELECT_MAKE));
                return;
        }
    }

    private void openFormStep(VehicleFormViewModel.Screen step) {
        formViewModel.isEditingModel.setValue(true);
        formViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(step));
    }

    /**
     * The delete and update success flags both lead to the same close-and-report handling.
     */
    private void observeViewModel() {
        getViewModel().loading.observe(this, this::setLoading);
        getViewModel().errorEvent.observe(this, this::showError);
        getViewModel().setDefaultSucceeded.observe(this, this::onDefaultSet);
        getViewModel().deleteSucceeded.observe(this, this::onVehicleUpdated);
        getViewModel().updateSucceeded.observe(this, this::onVehicleDeleted);
    }

    private void bindClickListeners() {
        getBinding().saveButton.setOnClickListener(this::onSubmitClick);
        getViewModel().actionEvent.observe(this, VehicleDetailsActivity.this::onActionEvent);
    }

    /**
     * isDefault is compared with 1; any other value counts as not default and shows the
     * set-default button.
     */
    private void updateDefaultState() {
        getBinding().setDefaultButton.setVisibility(
                vehicle.getIsDefault() == 1 ? View.GONE : View.VISIBLE);
        getBinding().defaultLabel.setVisibility(
                vehicle.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Every title change also reapplies the default-state visibility.
     */
    private void setToolbarTitle(String title) {
        initToolbar(title, false, this::onBackPressed);
        showBackButton(true);
        updateDefaultState();
    }

    @Override
    protected void initialize() {
        super.initialize();
        observeViewModel();
        bindClickListeners();
        bindFormState();
    }

    @Override
    protected void readIntentExtras(@Nullable Bundle extras) {
        super.readIntentExtras(extras);
        // The vehicle is keyed by VehicleBM's class name, matching how the list screen puts it.
        // finish is called when the extra is absent.
        vehicle = (VehicleBM) getIntent().getSerializableExtra(VehicleBM.class.getName());
        if(vehicle == null) {
            finish();
        }
    }

    /**
     * Types 1, 3 and 4 lead with the plate number when one is set: number N, country C and state S
     * give "N - C - S", and with no number the result is "C - S". Type 2 gives "N - S".
     * String.format prints a null value as "null".
     */
    public String buildPlateSummary() {
        switch (vehicle.getVehicleType()) {
            case 1:
            case 3:
            case 4: {
                if (formViewModel.plateNumber.getValue() != null && formViewModel.plateNumber.getValue().length() > 0) {
                    return String.format("%s - %s - %s", formViewModel.plateNumber.getValue(), formViewModel.plateCountry.getValue(), formViewModel.plateState.getValue());
                } else {
                    return String.format("%s - %s", formViewModel.plateCountry.getValue(), formViewModel.plateState.getValue());
                }
            }
            case 2: {
                return String.format("%s - %s", formViewModel.plateNumber.getValue(), formViewModel.plateState.getValue());
            }
        }
        return "";
    }

    @Override
    public void finish() {
        // RESULT_OK is set only when an action succeeded, so the caller refreshes only then.
        if (changed) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}

/*
 * Loads the user's vehicles from the repository, tracks which are selected, and derives a title
 * and icon that summarise the selection. List results arrive through onVehicleListResult, which
 * carries selection flags over from the previous list or, right after an add, selects only the new
 * vehicle, then sorts by title and recomputes the selected list. addVehicle submits a request
 * whose result either reloads the list or, when isAddPending is set, raises shouldFinish.
 * pendingVehicleId and isAutoSelect pass state from the add step to the reload and are reset once
 * the reloaded list has been applied.
 */
package com.dalrevel.feature.vehicles;

import android.util.Pair;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.resources.StringResourceProvider;
import app.core.result.Resource;
import app.models.service.VehicleSelectionPolicy;
import app.models.vehicle.AddVehicleBusinessModel;
import app.models.vehicle.AddVehicleRequest;
import app.models.vehicle.VehicleBM;
import app.models.vehicle.VehicleListBusinessModel;
import app.repo.VehicleRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VehicleListViewModel extends BaseViewModel {

    public enum VehicleListAction {
        ADD_VEHICLE,
    }

    /**
     * Id returned by the last successful add; non-null only between that success and the next
     * applied list.
     */
    private Integer pendingVehicleId = null;
    /**
     * Whether the next list result should select only the newly added vehicle.
     */
    private boolean isAutoSelect = true;
    public final MutableLiveData<Boolean> hasVehicles = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isExpanded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    /**
     * Starts as null, so observers can tell "never submitted" apart from a finished submission.
     */
    public final MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>(null);
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<List<VehicleBM>> allVehicles = new MutableLiveData<>();
    public final MutableLiveData<List<VehicleBM>> selectedVehicles = new MutableLiveData<>();
    public final MutableLiveData<VehicleBM> selectedVehicle = new MutableLiveData<>();
    public final MutableLiveData<Integer> defaultIndex = new MutableLiveData<>();
    /**
     * Either a drawable in first with second null, or first null and second holding a brand logo
     * with a fallback drawable.
     */
    public final MutableLiveData<Pair<Integer, Pair<String, Integer>>> icon = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isMultiSelect = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> vehicleAdded = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isAddPending = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> shouldFinish = new MutableLiveData<>(false);

    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    public final MutableLiveData<Event<VehicleListAction>> event = new MutableLiveData<>();

    @NonNull
    private final StringResourceProvider resources;
    @NonNull
    private final VehicleRepository vehicleRepository;

    public VehicleListViewModel(@NonNull StringResourceProvider resources, @NonNull VehicleRepository vehicleRepository) {
        this.resources = resources;
        this.vehicleRepository = vehicleRepository;

    }

    /**
     * Success does not clear isLoading; the reload it starts does that in onVehicleListResult.
     */
    private void onAddVehicleResult(Resource<AddVehicleBusinessModel> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                pendingVehicleId = null;
                isSubmitting.setValue(true);
                isLoading.setValue(true);
                break;
            case SUCCESS:
                pendingVehicleId = resource.getData().getVehicleId();
                // When the screen is to finish after adding, no reload happens and
                // pendingVehicleId stays set.
                if (isAddPending.getValue()) {
                    shouldFinish.setValue(true);
                } else {
                    loadVehicles();
                }
                break;
            case ERROR:
                pendingVehicleId = null;
                isLoading.setValue(false);
                isSubmitting.setValue(false);
                error.setValue(resource.getError());
                break;
        }
    }

    private void onVehicleListResult(Resource<VehicleListBusinessModel> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                isLoading.setValue(true);
                break;
            case SUCCESS:
                isLoading.setValue(false);
                List<VehicleBM> newAllVehicles = resource.getData().getVehicleList();
                hasVehicles.setValue(!newAllVehicles.isEmpty());

                // Example: with pending id 7 and vehicles 5, 7 and 9, only 7 ends up selected and
                // becomes selectedVehicle, whatever was selected before.
                if (pendingVehicleId != null && isAutoSelect) {
                    for (VehicleBM newItem : newAllVehicles) {
                        if (newItem.getVehicleId().equals(pendingVehicleId)) {
                            selectedVehicle.setValue(newItem);
                            isSubmitting.setValue(false);
                        }
                        newItem.setSelected(newItem.getVehicleId().equals(pendingVehicleId));
                    }
                } else {
                    // Without auto-select, the added vehicle is not selected, but submission still
                    // counts as finished.
                    if (pendingVehicleId != null) {
                        isSubmitting.setValue(false);
                    }
                    for (VehicleBM oldItem : getAllVehiclesOrEmpty()) {
                        for (VehicleBM newItem : newAllVehicles) {
                            // Matching relies on VehicleBM.equals, so new objects inherit the old
                            // selection flag.
                            if (oldItem.equals(newItem)) {
                                newItem.setSelected(oldItem.isSelected());
                            }
                        }
                    }
                }

                // allVehicles must be set before collectSelectedVehicles runs, because it reads
                // that field rather than the local list.
                Collections.sort(newAllVehicles, (o1, o2) -> o1.getTitle().compareTo(o2.getTitle()));
                allVehicles.setValue(newAllVehicles);
                selectedVehicles.setValue(collectSelectedVehicles());
                // Runs after selection so the add is fully applied before the flags reset and
                // vehicleAdded fires.
                if (pendingVehicleId != null) {
                    pendingVehicleId = null;
                    isAutoSelect = true;
                    vehicleAdded.setValue(true);
                }
                updateSelectionSummary(selectedVehicles.getValue());
                break;
            case ERROR:
                isLoading.setValue(false);
                error.setValue(resource.getError());
                break;
        }
    }

    /**
     * An empty list leaves the previous icon and title in place.
     */
    private void updateSelectionSummary(List<VehicleBM> vehicles) {
        if (vehicles.isEmpty()) {
            return;
        } else if (vehicles.size() == 1) {
            VehicleBM selected = vehicles.get(0);
            // A type outside 1 to 4 leaves the icon unchanged but still updates the title.
            switch (selected.getVehicleType()) {
                case 1:
                    if (selected.getBrandLogo() != null) {
                        // A brand logo is shown when present, with the type drawable kept as its
                        // fallback.
                        icon.setValue(new Pair<>(null, new Pair<>(selected.getBrandLogo(), R.drawable.ic_c_vehicle)));
                    } else {
                        icon.setValue(new Pair<>(R.drawable.ic_c_vehicle, null));
                    }
                    break;
                case 2:
                    icon.setValue(new Pair<>(R.drawable.ic_c_boat, null));
                    break;
                case 4:
                    icon.setValue(new Pair<>(R.drawable.ic_c_bus, null));
                    break;
                case 3:
                    if (selected.getBrandLogo() != null) {
                        icon.setValue(new Pair<>(null, new Pair<>(selected.getBrandLogo(), R.drawable.ic_c_bike)));
                    } else {
                        icon.setValue(new Pair<>(R.drawable.ic_c_bike, null));
                    }
                    break;
            }
            title.setValue(selected.getTitle());
        } else {
            icon.setValue(new Pair<>(computeSelectionIcon(vehicles), null));
            // The count fills the format string, so three selected vehicles give the
            // vehicle_selected text with 3.
            title.setValue(String.format(resources.getString(R.string.vehicle_selected), vehicles.size()));
        }
    }


    @DrawableRes
    private int computeSelectionIcon(List<VehicleBM> selected) {
        // Only reached with two or more vehicles from updateSelectionSummary, so -1 is not used
        // there.
        if (selected.size() <= 1) {
            return -1;
        }

        boolean hasCar = false;
        boolean hasMotorBike = false;
        boolean hasBoat = false;

        for (VehicleBM vehicleBM : selected) {
            if (vehicleBM.getVehicleType() == 1) {
                hasCar = true;
            } else if (vehicleBM.getVehicleType() == 3) {
                hasMotorBike = true;
            } else if (vehicleBM.getVehicleType() == 2) {
                hasBoat = true;
            }
        }

        if (hasCar && hasMotorBike && hasBoat) {
            return R.drawable.ic_vehicle_bike_boat;
        } else if (hasCar && hasMotorBike) {
            return R.drawable.ic_vehicle_bike;
        } else if (hasCar && hasBoat) {
            return R.drawable.ic_vehicle_boat;
        } else if (hasMotorBike && hasBoat) {
            return R.drawable.ic_bike_boat;
        } else if (hasCar) {
            return R.drawable.ic_c_vehicle;
        } else if (hasMotorBike){
            return R.drawable.ic_c_bike;
        } else if (hasBoat){
            return R.drawable.ic_c_boat;
        } else {
            // Reached when no vehicle is of type 1, 2 or 3.
            return R.drawable.ic_c_bus;
        }
    }

    @NonNull
    private List<VehicleBM> collectSelectedVehicles() {
        List<VehicleBM> allItems = allVehicles.getValue();
        if (allItems == null || allItems.isEmpty()) {
            return new ArrayList<>();
        }

        VehicleBM defaultItem = null;
        int defaultItemIndex = -1;

        List<VehicleBM> selectedItems = new ArrayList<>();
        for (int i = 0; i< allItems.size(); i++) {
            VehicleBM item = allItems.get(i);

            if (item.isSelected()) {
                selectedItems.add(item);
            }
            // If several vehicles are default, the last one in the list wins.
            if (item.getIsDefault() == 1) {
                defaultItemIndex = i;
                defaultItem = item;
            }
        }

        // Marks the default as selected on the shared object and publishes its index in the sorted
        // list.
        if(selectedItems.isEmpty() && defaultItem != null) {
            //No item selected, pick default item
            defaultItem.setSelected(true);
            selectedItems.add(defaultItem);
            defaultIndex.setValue(defaultItemIndex);
        }

        return selectedItems;
    }

    private void loadVehicles() {
        // Each call starts a new observation of the repository's result.
        observe(vehicleRepository.getVehicleList(), this::onVehicleListResult);
    }

    /**
     * Emits a one-shot add action, refreshes the summary and sets isExpanded to false.
     */
    public void onAddVehicleClicked(View v){
        event.setValue(new Event<>(VehicleListAction.ADD_VEHICLE));
        updateSelectionSummary(collectSelectedVehicles());
        isExpanded.setValue(false);
    }

    public void onDoneClicked(View v){
        commitSelection();
    }

    /**
     * Only sets isExpanded to true.
     */
    public void onCloseClicked(View v){
        isExpanded.setValue(true);
    }

    public void refresh() {
        loadVehicles();
    }

    /**
     * Applies a list supplied by the caller without contacting the repository, then derives
     * selection and summary as after a load.
     */
    public void setVehicles(List<VehicleBM> items){
        allVehicles.setValue(items);
        selectedVehicles.setValue(collectSelectedVehicles());
        updateSelectionSummary(selectedVehicles.getValue());
    }


    @Override
    public void onStart() {
        super.onStart();
        loadVehicles();
    }

    /**
     * Decides up front whether the added vehicle will be auto-selected, then submits it.
     */
    public void addVehicle(AddVehicleRequest requestModel, VehicleSelectionPolicy policy) {
        // With no policy, isAutoSelect keeps its current value.
        if (policy != null) {
            isAutoSelect = policy.isVehicleTypeAllowed(requestModel.getVehicleType());
            // With vehicles already selected, the new one is auto-selected only if its fuel type
            // is allowed alongside them.
            if (selectedVehicles.getValue() != null && !selectedVehicles.getValue().isEmpty()) {
                isAutoSelect = isAutoSelect && policy.isFuelTypeAllowed(requestModel.getFuelProduct().getFuelType(), selectedVehicles.getValue());
            }
        }

        updateSelectionSummary(collectSelectedVehicles());
        isExpanded.setValue(false);
        hasVehicles.setValue(true);
        // Results flow into onAddVehicleResult.
        observe(vehicleRepository.addVehicle(requestModel), this::onAddVehicleResult);
    }

    /**
     * Publishes the selection only if it differs element by element, sparing observers a redundant
     * update.
     */
    public void commitSelection(){
        List<VehicleBM> theSelectedVehicles = collectSelectedVehicles();
        if(!theSelectedVehicles.equals(selectedVehicles.getValue())){
            selectedVehicles.setValue(theSelectedVehicles);
        }

        updateSelectionSummary(theSelectedVehicles);
        if(isExpanded.getValue()){
            isExpanded.setValue(false);
        }
    }

    @NonNull
    public List<VehicleBM> getSelectedVehiclesOrEmpty() {
        return selectedVehicles.getValue() == null ? new ArrayList<>() : selectedVehicles.getValue();
    }

    @NonNull
    public List<VehicleBM> getAllVehiclesOrEmpty() {
        return allVehicles.getValue() == null ? new ArrayList<>() : allVehicles.getValue();
    }
}

/*
 * Loads the engine sizes for one vehicle and exposes them to EngineSizeFragment through LiveData,
 * along with a loading flag, errors and close and confirm flags. loadEngineSizes subscribes to the
 * repository stream through BaseViewModel.observe. handleResource maps each resource status onto
 * these fields. A successful list gets an extra unknown-size option appended before it is
 * published. onConfirmClick and onCloseClick take a View, so they can be bound as click handlers.
 */
package com.dalrevel.feature.home.engineSize;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.common.resources.StringResourceProvider;
import app.core.result.Resource;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.repo.CarWashCatalogRepository;

import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

import java.util.List;

public class EngineSizeViewModel extends BaseViewModel {
    public EngineSizeViewModel(@NonNull CarWashCatalogRepository repository, @NonNull StringResourceProvider stringProvider) {
        this.repository = repository;
        this.stringProvider = stringProvider;
    }

    @NonNull
    private final CarWashCatalogRepository repository;
    @NonNull
    private final StringResourceProvider stringProvider;

    /**
     * Starts as true so the screen shows loading before the first resource arrives.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>(false);
    final MutableLiveData<Throwable> error = new MutableLiveData<>();

    final MutableLiveData<List<EngineSizeBM>> engineSizes = new MutableLiveData<>();
    final MutableLiveData<Boolean> confirmEvent = new MutableLiveData<>();

    private void handleResource(Resource<List<EngineSizeBM>> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                // With null data nothing is published, but loading is still cleared.
                publishEngineSizes(resource.getData());
                isLoading.setValue(false);
                break;
            case LOADING:
                isLoading.setValue(true);
                break;
            // Errors clear loading and are handed to the screen, which shows them and closes.
            // engineSizes is not updated.
            case ERROR:
                isLoading.setValue(false);
                error.setValue(resource.getError());
                break;
        }
    }

    private void publishEngineSizes(@Nullable List<EngineSizeBM> sizes) {
        if (sizes == null)
            return;

        String unkownOption = stringProvider.getString(R.string.unknown_engine_size_option);
        // Appends to the repository's list in place; the unknown option is therefore always last,
        // which the fragment relies on when it counts entries.
        sizes.add(new EngineSizeBM("", unkownOption)); // an unknown engine size option will be introduced

        engineSizes.setValue(sizes);
    }

    void loadEngineSizes(String vehicleId) {
        // With a null id no request is made and isLoading keeps its current value.
        if (vehicleId == null)
            return;

        observe(repository.getEngineSizes(vehicleId), this::handleResource);
    }

    public void onConfirmClick(View v) {
        confirmEvent.setValue(true);
    }

    public void onCloseClick(View v) {
        closeEvent.setValue(true);
    }
}

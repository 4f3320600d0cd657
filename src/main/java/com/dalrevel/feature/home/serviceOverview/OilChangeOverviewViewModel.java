/*
 * Requests a Service's step strings from the catalog repository and publishes them in oilChanges,
 * which the overview fragment observes.
 */
package com.dalrevel.feature.home.serviceOverview;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.service.Service;
import app.repo.CarWashCatalogRepository;

import com.dalrevel.structure.BaseViewModel;

import java.util.List;

public class OilChangeOverviewViewModel extends BaseViewModel {

    @NonNull
    private final CarWashCatalogRepository repository;

    final MutableLiveData<List<String>> oilChanges = new MutableLiveData<>();

    public OilChangeOverviewViewModel(@NonNull CarWashCatalogRepository repository) {
        this.repository = repository;
    }


    /**
     * Only a SUCCESS status writes oilChanges; any other status is dropped, so the LiveData keeps
     * its last value or stays unset.
     */
    private void handleResult(Resource<List<String>> listResource) {
        switch (listResource.getStatus()) {
            case SUCCESS:
                this.oilChanges.setValue(listResource.getData());
                break;
        }
    }

    /**
     * A null service returns before any request, so oilChanges never emits.
     */
    public void loadOilChanges(Service service) {
        if (service == null) {
            return;
        }
        observe(repository.getServiceSteps(service), this::handleResult);
    }
}

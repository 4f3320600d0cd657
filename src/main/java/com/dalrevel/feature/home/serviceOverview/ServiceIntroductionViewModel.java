/*
 * Requests a Service's introduction from the catalog repository and publishes it in
 * introductionLiveData, which ServiceIntroductionFragment observes.
 */
package com.dalrevel.feature.home.serviceOverview;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.introduction.ServiceIntroduction;
import app.models.service.Service;
import app.repo.CarWashCatalogRepository;

import com.dalrevel.structure.BaseViewModel;

public class ServiceIntroductionViewModel extends BaseViewModel {

    @NonNull
    private final CarWashCatalogRepository repository;

    final MutableLiveData<ServiceIntroduction> introductionLiveData = new MutableLiveData<>();

    public ServiceIntroductionViewModel(@NonNull CarWashCatalogRepository repository) {
        this.repository = repository;
    }


    /**
     * Only SUCCESS writes the data; any other status is ignored, so the LiveData keeps its last
     * value. The fragment treats a null value by clearing its stored introduction.
     */
    private void handleResult(Resource<ServiceIntroduction> introductionResource) {
        switch (introductionResource.getStatus()) {
            case SUCCESS:
                this.introductionLiveData.setValue(introductionResource.getData());
                break;
        }
    }

    /**
     * A null service returns at once, so nothing is ever published for it.
     */
    public void loadIntroduction(Service service) {
        if (service == null) {
            return;
        }
        observe(repository.getServiceIntroduction(service), this::handleResult);
    }

}

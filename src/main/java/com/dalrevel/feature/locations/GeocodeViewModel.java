/*
 * Forwards a map coordinate to ZoneRepository as an out-of-service-area request and hands the
 * repository's LiveData straight back, so the screen observes loading, success or error without
 * holding the repository itself.
 */
package com.dalrevel.feature.locations;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.zone.AddOutOfServiceAreaRequestEvent;
import app.repo.ZoneRepository;

import com.dalrevel.structure.BaseViewModel;
import com.google.android.gms.maps.model.LatLng;

public class GeocodeViewModel extends BaseViewModel {

    @NonNull
    private final ZoneRepository repository;

    public GeocodeViewModel(@NonNull ZoneRepository repository) {
        super();
        this.repository = repository;
    }

    /**
     * Each call builds a new request event around the point and returns whatever LiveData the
     * repository gives for it.
     */
    LiveData<Resource<EmptyBusinessModel>> requestServiceArea(LatLng latLng) {
        return repository.addOutOfServiceArea(new AddOutOfServiceAreaRequestEvent(latLng));
    }

}

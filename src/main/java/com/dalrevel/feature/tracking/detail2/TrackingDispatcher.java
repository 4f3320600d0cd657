/*
 * Routes a tracking request to the loader for its service. Fuel orders go to OrderDetailUseCase,
 * while car wash, oil change, battery change and tyre change go to CarWashOrderLoader. Both
 * loaders write into the caller's response LiveData, so the screen receives the same Pair of order
 * detail and vehicle whatever the service.
 */
package com.dalrevel.feature.tracking.detail2;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.BaseRequestHandler;
import app.core.result.Resource;
import app.models.presentationModel.orderTracking.OrderDetailPM;
import app.models.service.Service;
import app.models.vehicle.VehicleBM;

public class TrackingDispatcher extends BaseRequestHandler<TrackingRequest, Pair<OrderDetailPM, VehicleBM>> {

    @NonNull
    private final OrderDetailUseCase fuelUseCase;
    @NonNull
    private final CarWashOrderLoader serviceUseCase;

    public TrackingDispatcher(@NonNull OrderDetailUseCase fuelUseCase, @NonNull CarWashOrderLoader serviceUseCase) {
        this.fuelUseCase = fuelUseCase;
        this.serviceUseCase = serviceUseCase;
    }

    @Override
    protected void fetchData(TrackingRequest request, MutableLiveData<Resource<Pair<OrderDetailPM, VehicleBM>>> response) {
        // Services are compared by reference. A service not listed here, or a null service, posts
        // nothing to the response.
        if (request.getService() == Service.FUEL) {
            fuelUseCase.fetchData(request, response);
        } else if (
                request.getService() == Service.CAR_WASH ||
                        request.getService() == Service.OIL_CHANGE ||
                        request.getService() == Service.BATTERY_CHANGE ||
                        request.getService() == Service.TYRE_CHANGE) {
            serviceUseCase.fetchData(request, response);
        }
    }
}

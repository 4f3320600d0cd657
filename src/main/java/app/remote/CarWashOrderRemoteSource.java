/*
 * Forwards car wash order actions (create, fetch, list, cancel, reschedule, rate, track and
 * checkout) to CarWashApi and returns its LiveData<Resource> streams. Most methods hand back the
 * API stream unchanged. checkout and getOrders wrap it with Transformations.map so callers get the
 * inner payload of the response envelope, while error and loading states are kept. The
 * ResponseTransformer methods all pass this instance to the matching helpers in ResponseMappers.
 */
package app.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.core.ResponseMappers;
import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.CarWashApi;
import app.models.EmptyRemoteModel;
import app.models.carwash.cancellation.network.CWCancellationReasonRequest;
import app.models.carwash.checkout.network.CWCheckoutAPIResponse;
import app.models.carwash.checkout.network.CWCheckoutRM;
import app.models.carwash.checkout.network.CWCheckoutRequest;
import app.models.carwash.order.create.CWCreateOrderRequest;
import app.models.carwash.order.network.CWDataRM;
import app.models.carwash.order.network.CWOrderAPIResponse;
import app.models.carwash.order.network.CWOrderTrackingAPIResponse;
import app.models.carwash.order.network.CWOrdersListAPIResponse;
import app.models.carwash.rating.network.CWRateOrderRequest;
import app.models.carwash.reschedule.network.CWRescheduleOrderRequest;

import java.util.List;

public class CarWashOrderRemoteSource implements ResponseTransformer {
    private final CarWashApi api;

    public CarWashOrderRemoteSource(CarWashApi api) {
        this.api = api;
    }

    public LiveData<Resource<CWOrderAPIResponse>> cancelOrder(String id, CWCancellationReasonRequest request) {
        // Returned as-is, so observers get the API's full order response rather than an unwrapped
        // payload.
        return api.cancelOrder(id, request);
    }

    public LiveData<Resource<CWCheckoutRM>> checkout(CWCheckoutRequest request) {
        // Each emission of the API stream is remapped. SUCCESS yields the payload nested two
        // levels deep (the response's data, then its data), and ERROR carries the same error over.
        // Any other status, such as loading, falls out of the switch and becomes a fresh loading
        // resource.
        return Transformations.map(api.checkout(request), response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    return Resource.success(response.getData().getData());
                case ERROR:
                    return Resource.error(response.getError());
            }

            return Resource.loading();
        });
    }

    public LiveData<Resource<CWOrderAPIResponse>> createOrder(CWCreateOrderRequest request) {
        return api.createOrder(request);
    }

    public LiveData<Resource<CWOrderAPIResponse>> getOrder(String id) {
        return api.getOrder(id);
    }

    public LiveData<Resource<List<CWDataRM>>> getOrders(Integer page, Integer pageSize) {
        // Same unwrapping as checkout, giving the bare order list. page and pageSize are boxed and
        // go to the API unchecked, so null values are passed through.
        return Transformations.map(api.getOrders(page, pageSize), response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    return Resource.success(response.getData().getData());
                case ERROR:
                    return Resource.error(response.getError());
            }

            return Resource.loading();
        });
    }

    public LiveData<Resource<EmptyRemoteModel>> rateOrder(String id, CWRateOrderRequest request) {
        return api.rateOrder(id, request);
    }

    public LiveData<Resource<CWOrderAPIResponse>> rescheduleOrder(String id, CWRescheduleOrderRequest request) {
        return api.rescheduleOrder(id, request);
    }

    public LiveData<Resource<CWOrderTrackingAPIResponse>> trackOrder(String id) {
        return api.getOrderTracking(id);
    }

    @Override
    public Resource mapStringStatusResponse(Resource resource) {
        return ResponseMappers.mapStringStatusResponse(this, resource);
    }

    @Override
    public LiveData mapStatusLiveData(LiveData liveData) {
        return ResponseMappers.mapStatusLiveData(this, liveData);
    }

    @Override
    public Resource mapStatusResponse(Resource resource) {
        return ResponseMappers.mapStatusResponse(this, resource);
    }

    @Override
    public LiveData mapStringStatusLiveData(LiveData liveData) {
        return ResponseMappers.mapStringStatusLiveData(this, liveData);
    }
}

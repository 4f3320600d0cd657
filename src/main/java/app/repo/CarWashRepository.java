/*
 * Performs car wash order operations by forwarding requests to the car wash order remote source:
 * checkout, creation, cancellation, rescheduling, rating and tracking. Each result is wrapped
 * through mapLiveModel, or mapLiveModelList for the paged order list, and returned as LiveData of
 * Resource. Orders are addressed by their string code.
 */
package app.repo;

import androidx.lifecycle.LiveData;

import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.carwash.cancellation.network.CWCancellationReasonRequest;
import app.models.carwash.checkout.CWCheckoutBM;
import app.models.carwash.checkout.network.CWCheckoutRequest;
import app.models.carwash.order.CWDataBM;
import app.models.carwash.order.CWOrderBM;
import app.models.carwash.order.CWOrderTrackingBM;
import app.models.carwash.order.create.CWCreateOrderRequest;
import app.models.carwash.rating.network.CWRateOrderRequest;
import app.models.carwash.reschedule.network.CWRescheduleOrderRequest;
import app.remote.CarWashOrderRemoteSource;

import java.util.List;

public class CarWashRepository implements ListResponseTransformer {

    private final CarWashOrderRemoteSource carWashApi;

    public CarWashRepository(CarWashOrderRemoteSource carWashApi) {
        this.carWashApi = carWashApi;
    }

    /**
     * Cancel, reschedule and rate pair the order code with a request body. Cancel and reschedule
     * return the updated order, while rate returns an EmptyBusinessModel.
     */
    public LiveData<Resource<CWOrderBM>> cancelOrder(String orderCode, CWCancellationReasonRequest cancellationReasonRequest) {
        return mapLiveModel(carWashApi.cancelOrder(
                orderCode,
                cancellationReasonRequest
        ));
    }

    public LiveData<Resource<CWCheckoutBM>> checkout(CWCheckoutRequest cwCheckoutRequest) {
        return mapLiveModel(carWashApi.checkout(cwCheckoutRequest));
    }

    public LiveData<Resource<CWOrderBM>> createOrder(CWCreateOrderRequest cwCreateOrderRequest) {
        return mapLiveModel(carWashApi.createOrder(cwCreateOrderRequest));
    }

    public LiveData<Resource<CWOrderBM>> getOrder(String code) {
        return mapLiveModel(carWashApi.getOrder(code));
    }

    /**
     * page and itemPerPage are boxed Integer values passed through as given, so a null reaches the
     * source unchanged.
     */
    public LiveData<Resource<List<CWDataBM>>> getOrders(Integer page, Integer itemPerPage) {
        return mapLiveModelList(carWashApi.getOrders(page, itemPerPage));
    }

    public LiveData<Resource<EmptyBusinessModel>> rateOrder(String orderCode, CWRateOrderRequest cwRateOrderRequest) {
        return mapLiveModel(carWashApi.rateOrder(orderCode, cwRateOrderRequest));
    }

    public LiveData<Resource<CWOrderBM>> rescheduleOrder(String orderCode, CWRescheduleOrderRequest cwRescheduleOrderRequest) {
        return mapLiveModel(carWashApi.rescheduleOrder(orderCode, cwRescheduleOrderRequest));
    }

    /**
     * Backed by trackOrder on the source, and returns tracking details rather than the order
     * itself.
     */
    public LiveData<Resource<CWOrderTrackingBM>> getOrderTracking(String code) {
        return mapLiveModel(carWashApi.trackOrder(code));
    }
}

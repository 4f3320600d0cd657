/*
 * Bridges order screens to the order backend. Most methods hand their arguments straight to the
 * injected OrderRemoteRepository and pass its result through the inherited mapLiveModel, so each
 * returns LiveData of Resource. The two cancellation-reason methods are the exception: they never
 * touch the remote, and instead build a fixed list locally and return it already wrapped as a
 * success. The only state is the final remote reference, so the calls carry no ordering
 * requirement between them.
 */
package app.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.order.CancellationReasonBM;
import app.models.order.CreateOrderBusinessModel;
import app.models.order.CreateOrderRequest;
import app.models.order.CreatePriceRequestBreakdownRequest;
import app.models.order.FirstOrderBM;
import app.models.order.FuelRescheduleOrderRequest;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.order.GetAvailableTimesLotsRequest;
import app.models.order.GetTodaysActiveOrdersRequestEvent;
import app.models.order.OrderAndRecurringListBusinessModel;
import app.models.order.OrderDetailsBusinessModel;
import app.models.order.OrderPriceBreakdownBusinessModel;
import app.models.order.PastOrdersBusinessModel;
import app.models.order.SubmitRatingRequest;
import app.models.order.UnassignedOrderBM;
import app.models.order.UpdateOrderNotesRequest;
import app.models.trackOrder.TrackOrderBM;
import app.remote.OrderRemoteRepository;

import java.util.ArrayList;
import java.util.List;

public class OrderRepository implements ListResponseTransformer {

    /**
     * Shared by all remote-backed methods and assigned once by the constructor.
     */
    private final OrderRemoteRepository remote;

    public OrderRepository(OrderRemoteRepository remote) {
        this.remote = remote;
    }

    public LiveData<Resource<EmptyBusinessModel>> cancelOrder(@NonNull Integer orderId, @NonNull String reason) {
        return mapLiveModel(remote.cancelOrder(orderId, reason));
    }

    /**
     * Builds a fresh six-entry list on every call, so a caller can change it without affecting
     * later calls. The returned LiveData already holds a success value, so an observer receives it
     * as soon as it starts observing.
     */
    public LiveData<Resource<List<CancellationReasonBM>>> getCancellationReasons(String name) {
        MutableLiveData<Resource<List<CancellationReasonBM>>> mutableLiveData = new MutableLiveData<>();
        List<CancellationReasonBM> models = new ArrayList<>();
        models.add(new CancellationReasonBM("Delayed order"));
        models.add(new CancellationReasonBM("Duplicate order"));
        models.add(new CancellationReasonBM("Wrong location / vehicle"));
        // The name is inserted through %s, so a name of "Driver" gives "Driver couldn't find my
        // location". A null name is formatted as the text null.
        models.add(new CancellationReasonBM(String.format("%s couldn't find my location", name)));
        models.add(new CancellationReasonBM("Placed the order on a restricted area"));

        // "Other" stays last, after all the specific reasons.
        models.add(new CancellationReasonBM("Other"));

        Resource<List<CancellationReasonBM>> resource = Resource.success(models);
        // setValue is only allowed on the main thread, so calling this method from a background
        // thread throws instead of returning.
        mutableLiveData.setValue(resource);
        return mutableLiveData;
    }

    /**
     * Has the same shape as getCancellationReasons, but the fourth reason is fixed to name Pilot
     * and an extra promo-code reason comes before Other, giving seven entries.
     */
    public LiveData<Resource<List<CancellationReasonBM>>> getPilotCancellationReasons() {
        MutableLiveData<Resource<List<CancellationReasonBM>>> mutableLiveData = new MutableLiveData<>();
        List<CancellationReasonBM> models = new ArrayList<>();
        models.add(new CancellationReasonBM("Delayed order"));
        models.add(new CancellationReasonBM("Duplicate order"));
        models.add(new CancellationReasonBM("Wrong location / vehicle"));
        models.add(new CancellationReasonBM("Pilot couldn't find my location"));
        models.add(new CancellationReasonBM("Placed the order on a restricted area"));
        models.add(new CancellationReasonBM("Forgot to add promo code"));
        models.add(new CancellationReasonBM("Other"));

        Resource<List<CancellationReasonBM>> resource = Resource.success(models);
        mutableLiveData.setValue(resource);
        return mutableLiveData;
    }

    public LiveData<Resource<FirstOrderBM>> getFirstOrder() {
        return mapLiveModel(remote.getFirstOrder());
    }

    public LiveData<Resource<CreateOrderBusinessModel>> createOrder(@NonNull CreateOrderRequest request) {
        return mapLiveModel(remote.createOrder(request));
    }

    public LiveData<Resource<PastOrdersBusinessModel>> getPastOrders() {
        return mapLiveModel(remote.getPastOrders());
    }

    public LiveData<Resource<OrderDetailsBusinessModel>> getOrderDetails(@NonNull Integer orderId) {
        return mapLiveModel(remote.getOrderDetails(orderId));
    }

    public LiveData<Resource<OrderAndRecurringListBusinessModel>> getOrdersAndRecurring() {
        return mapLiveModel(remote.getOrdersAndRecurringList());
    }

    public LiveData<Resource<OrderPriceBreakdownBusinessModel>> getPriceBreakdown(@NonNull CreatePriceRequestBreakdownRequest request) {
        return mapLiveModel(remote.getPriceBreakdown(request));
    }

    public LiveData<Resource<GetAvailableTimesLotsBusinessModel>> getAvailableTimeLots(@NonNull GetAvailableTimesLotsRequest request) {
        return mapLiveModel(remote.getAvailableTimeLots(request));
    }

    public LiveData<Resource<OrderAndRecurringListBusinessModel>> getTodaysActiveOrders(@NonNull GetTodaysActiveOrdersRequestEvent request) {
        return mapLiveModel(remote.getTodaysActiveOrders(request));
    }

    public LiveData<Resource<UnassignedOrderBM>> getUnassignedOrder() {
        return mapLiveModel(remote.getUnassignedOrder());
    }

    /**
     * The order id is a String here, while cancelOrder and getOrderDetails take an Integer; it is
     * forwarded as is.
     */
    public LiveData<Resource<EmptyBusinessModel>> rescheduleFuelOrder(@NonNull String orderId, @NonNull FuelRescheduleOrderRequest request) {
        return mapLiveModel(remote.rescheduleFuelOrder(orderId, request));
    }
    public LiveData<Resource<EmptyBusinessModel>> submitRating(@NonNull SubmitRatingRequest request) {
        return mapLiveModel(remote.submitRating(request));
    }

    public LiveData<Resource<TrackOrderBM>> trackOrder(@NonNull String orderId) {
        return mapLiveModel(remote.trackOrder(orderId));
    }

    /**
     * Unlike the other methods, orderId carries no NonNull marker. It and the request go to the
     * remote unchanged, and the result has the same type that createOrder returns.
     */
    public LiveData<Resource<CreateOrderBusinessModel>> updateOrderNotes(String orderId, @NonNull UpdateOrderNotesRequest request) {
        return mapLiveModel(remote.updateOrderNotes(orderId, request));
    }

}

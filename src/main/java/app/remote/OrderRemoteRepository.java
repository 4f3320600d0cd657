/*
 * Turns order actions (cancel, create, list, details, pricing, time slots, rescheduling, rating,
 * notes and tracking) into vendor API calls. Most list and action calls build a CommonParams map
 * that carries the session access token, and several add an app_device_type value read from
 * AppSettings.getDefaultRetryCount(). Typed request bodies go to the API unchanged, except in
 * rescheduleFuelOrder, which stamps the token onto the request first. Vendor results pass through
 * mapStatusLiveData. trackOrder maps its tracking-session stream by hand, and getFirstOrder
 * returns the fuel-orders stream directly.
 */
package app.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.common.AppSettings;
import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.FuelOrdersApi;
import app.external.network.Session;
import app.external.network.VendorApi;
import app.models.CommonParams;
import app.models.EmptyRemoteModel;
import app.models.order.CreateOrderRemoteModel;
import app.models.order.CreateOrderRequest;
import app.models.order.CreatePriceRequestBreakdownRequest;
import app.models.order.FirstOrderRM;
import app.models.order.FuelRescheduleOrderRequest;
import app.models.order.GetAvailableTimesLotsRemoteModel;
import app.models.order.GetAvailableTimesLotsRequest;
import app.models.order.GetTodaysActiveOrdersRequestEvent;
import app.models.order.OrderAndRecurringListRemoteModel;
import app.models.order.OrderDetailsRemoteModel;
import app.models.order.OrderPriceBreakdownRemoteModel;
import app.models.order.PastOrdersRemoteModel;
import app.models.order.SubmitRatingRequest;
import app.models.order.UnassignedOrderRM;
import app.models.order.UpdateOrderNotesRequest;
import app.models.trackOrder.TrackOrderRM;

public class OrderRemoteRepository implements ResponseTransformer {
    /**
     * Serves every vendor order endpoint. The other two sources each serve one method.
     */
    private final VendorApi orderApi;
    private final Session trackOrderSource;
    private final FuelOrdersApi firstOrderSource;
    private final AppSettings userSession;

    public OrderRemoteRepository(
            VendorApi orderApi,
            Session trackOrderSource,
            FuelOrdersApi firstOrderSource,
            final AppSettings userSession
    ) {
        this.orderApi = orderApi;
        this.trackOrderSource = trackOrderSource;
        this.firstOrderSource = firstOrderSource;
        this.userSession = userSession;
    }

    public LiveData<Resource<EmptyRemoteModel>> cancelOrder(@NonNull Integer mOrderId, @NonNull String reason) {
        // Sends AppSettings.getDefaultRetryCount() as app_device_type and a fixed user_id of "1".
        // The real order and reason come from the arguments.
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .add("app_access_token", userSession.getAccessToken())
                .add("user_id", "1")
                .add("job_id", mOrderId)
                .add("reason", reason)
                .build();
        return mapStatusLiveData(orderApi.cancelBooking(commonParams.getMap()));
    }

    public LiveData<Resource<FirstOrderRM>> getFirstOrder() {
        // Returned unmapped, so the fuel-orders API's Resource reaches the caller as emitted.
        return firstOrderSource.getFuelOrders();
    }

    public LiveData<Resource<CreateOrderRemoteModel>> createOrder(@NonNull CreateOrderRequest createOrderRequest) {
        return mapStatusLiveData(orderApi.createTaskViaVendor(createOrderRequest));
    }

    public LiveData<Resource<PastOrdersRemoteModel>> getPastOrders() {
        // is_active is 1 here and 0 in getOrdersAndRecurringList, and that flag is the only
        // parameter telling the server which set to return.
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("is_active", 1)
                .add("app_access_token", userSession.getAccessToken())
                .add("app_device_type", AppSettings.getDefaultRetryCount());
        return mapStatusLiveData(orderApi.getPastOrders(builder.build().getMap()));
    }

    public LiveData<Resource<OrderDetailsRemoteModel>> getOrderDetails(@NonNull Integer mOrderId) {
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", userSession.getAccessToken())
                .add("job_id", mOrderId)
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .build();
        // Details come from the order-history endpoint, looked up by the job_id passed in.
        return mapStatusLiveData(orderApi.getOrderHistory(commonParams.getMap()));
    }

    public LiveData<Resource<OrderAndRecurringListRemoteModel>> getOrdersAndRecurringList() {
        // Same parameters as getPastOrders except is_active 0, and the request goes to a different
        // endpoint.
        CommonParams.Builder commonParams = new CommonParams.Builder();
        commonParams.add("is_active", 0);
        commonParams.add("app_access_token", userSession.getAccessToken());
        commonParams.add("app_device_type", AppSettings.getDefaultRetryCount());
        return mapStatusLiveData(orderApi.getOrdersAndRecurringList(commonParams.build().getMap()));
    }

    public LiveData<Resource<OrderPriceBreakdownRemoteModel>> getPriceBreakdown(@NonNull CreatePriceRequestBreakdownRequest createPriceRequestBreakdownRequest) {
        return mapStatusLiveData(orderApi.getPriceBreakdown(createPriceRequestBreakdownRequest));
    }

    public LiveData<Resource<GetAvailableTimesLotsRemoteModel>> getAvailableTimeLots(@NonNull GetAvailableTimesLotsRequest getAvailableTimesLotsRequest) {
        return mapStatusLiveData(orderApi.getAvailableTimeslots(getAvailableTimesLotsRequest));
    }

    /**
     * Adds a job_date filter to is_active 1 and calls getOrdersAndRecurring, which differs from
     * the getOrdersAndRecurringList endpoint used above.
     */
    public LiveData<Resource<OrderAndRecurringListRemoteModel>> getTodaysActiveOrders(@NonNull GetTodaysActiveOrdersRequestEvent requestEvent) {
        CommonParams.Builder commonParams = new CommonParams.Builder();
        commonParams.add("job_date", requestEvent.getDate());
        commonParams.add("is_active", 1);
        commonParams.add("app_access_token", userSession.getAccessToken());
        commonParams.add("app_device_type", AppSettings.getDefaultRetryCount());
        return mapStatusLiveData(orderApi.getOrdersAndRecurring(commonParams.build().getMap()));
    }

    public LiveData<Resource<UnassignedOrderRM>> getUnassignedOrder() {
        // Takes no parameters, so the endpoint must identify the user by other means.
        return mapStatusLiveData(orderApi.getUnassignedOrderPopup());
    }

    public LiveData<Resource<EmptyRemoteModel>> rescheduleFuelOrder(@NonNull String jobId, @NonNull FuelRescheduleOrderRequest request) {
        // Writes the token into the caller's request object, so the caller's instance is changed
        // as a side effect.
        request.setAppAccessToken(userSession.getAccessToken());
        return mapStatusLiveData(orderApi.rescheduleOrder(jobId, request));
    }

    public LiveData<Resource<EmptyRemoteModel>> submitRating(@NonNull SubmitRatingRequest request) {
        CommonParams.Builder commonParams = new CommonParams.Builder();
        // Uses a literal 4 for app_device_type, whereas the other calls in this class read
        // AppSettings.getDefaultRetryCount().
        commonParams.add("app_device_type", 4);
        commonParams.add("app_access_token", userSession.getAccessToken());
        commonParams.add("user_id", "1");
        commonParams.add("job_id", request.getJobId());
        // A skipped rating sends skip_rating 1 with no rating key. Otherwise the call sends
        // skip_rating 0 plus the numeric rating, so a rating value is never sent when the user
        // skips.
        if (request.isSkip()) {
            commonParams.add("skip_rating", 1);
        } else {
            commonParams.add("skip_rating", 0);
            commonParams.add("rating", request.getNumRating());
        }
        return mapStatusLiveData(orderApi.rateTask(commonParams.build().getMap()));
    }

    public LiveData<Resource<TrackOrderRM>> trackOrder(String documentId) {
        // Mapped manually instead of through mapStatusLiveData. Success passes the tracking data
        // through as is, error keeps only its error, and any other status becomes loading.
        return Transformations.map(trackOrderSource.trackOrder(documentId), apiResponse -> {
            switch (apiResponse.getStatus()) {
                case SUCCESS:
                    return Resource.success(apiResponse.getData());
                case ERROR:
                    return Resource.error(apiResponse.getError());
                default:
                    return Resource.loading();
            }
        });
    }

    public LiveData<Resource<CreateOrderRemoteModel>> updateOrderNotes(String jobId, @NonNull UpdateOrderNotesRequest updateOrderNotesRequest) {
        // The job id goes as its own argument beside the notes body.
        return mapStatusLiveData(orderApi.updateOrderNotes(jobId,updateOrderNotesRequest));
    }

}

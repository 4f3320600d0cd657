/*
 * Builds the list of today's active orders, merging one-time orders with recurring car-wash orders
 * when that feature is on. fetchData resets the shared state and observes both repositories. Each
 * success callback appends to one shared list and emits only after the other source has arrived,
 * using non-null orders and recentOrders as arrival flags. collectTodayActive filters that list,
 * sorts it and queues a pending rating. filterTodayEtas prunes the stored tracking ETAs.
 */
package com.dalrevel.feature.home.summary;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.BaseRequestHandler;
import app.core.date.DateUtils2;
import app.core.result.Resource;
import app.models.carwash.order.CWDataBM;
import app.models.carwash.rating.PendingRating;
import app.models.config.TrackingEtaRangeGeneratedLocal;
import app.models.order.GetTodaysActiveOrdersRequestEvent;
import app.models.order.OrderAndRecurringListBusinessModel;
import app.models.order.OrdersItem;
import app.repo.CarWashRepository;
import app.repo.OrderRepository;
import app.repo.country.UserSession;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@Instrumented
public class TodaysOrdersViewModel extends BaseRequestHandler<Object, List<OrdersItem>> {
    @NonNull
    private final OrderRepository ordersRepo;
    @NonNull
    private final CarWashRepository recurringRepo;
    @NonNull
    private final AppSettings prefs;

    private List<? extends OrdersItem> orders;
    private List<? extends OrdersItem> recentOrders;

    public TodaysOrdersViewModel(@NonNull OrderRepository ordersRepo,
                                 @NonNull CarWashRepository recurringRepo,
                                 @NonNull AppSettings prefs) {
        this.ordersRepo = ordersRepo;
        this.recurringRepo = recurringRepo;
        this.prefs = prefs;
    }

    /**
     * Keeps only the stored ETA entries whose assign time falls on today's yyyy-MM-dd date and
     * writes them back. When none qualify, the stored value becomes an empty string, which the
     * check below treats as nothing stored.
     */
    private void filterTodayEtas() {
        String etas = prefs.getTrackingEtaLocal();
        if (etas.equalsIgnoreCase("")) {
            return;
        }
        Type etasType = new TypeToken<List<TrackingEtaRangeGeneratedLocal>>() {
        }.getType();
        List<TrackingEtaRangeGeneratedLocal> trackingETANeedsToDelete = GsonInstrumentation.fromJson(new Gson(), prefs.getTrackingEtaLocal(), etasType);
        List<TrackingEtaRangeGeneratedLocal> trackingETAWillBeDeleted = new ArrayList<>();
        for (TrackingEtaRangeGeneratedLocal item : trackingETANeedsToDelete) {
            String date = DateUtils2.getInstance().formatDate(new Date(item.getAssignETAMillis()), "yyyy-MM-dd");
            if (date.equalsIgnoreCase(DateUtils2.getInstance().formatDate(new Date(), "yyyy-MM-dd"))) {
                trackingETAWillBeDeleted.add(item);
            }
        }
        prefs.setTrackingEtaLocal(
                trackingETAWillBeDeleted.size() > 0 ? GsonInstrumentation.toJson(new Gson(), trackingETAWillBeDeleted) : ""
        );
    }

    @NonNull
    private List<OrdersItem> collectTodayActive(List<? extends OrdersItem> bases) {
        // Only today's active items are returned, sorted in reverse of their natural order.
        // Collections.reverseOrder needs the items to be Comparable.
        List<OrdersItem> collection = new ArrayList<>();
        boolean isAlreadyAddedOnce = false;
        for (OrdersItem base : bases) {
            if (base.isToday() && base.isActive()) {
                collection.add(base);
            }
            // Queue at most one completed order for feedback.
            if (UserSession.isLoggedIn() && !isAlreadyAddedOnce && base.isSuccessfullyCompleted() && base.needsFeedback()) {
                // The loaded pending-ratings list gets the new entry and is saved back, so earlier
                // entries are kept.
                List<PendingRating> pendingRatingList = UserSession.getPendingRatings();
                PendingRating pendingRating = new PendingRating(String.valueOf(base.getId()), base.getService());
                pendingRatingList.add(pendingRating);

                UserSession.setPendingRatings(pendingRatingList);
                isAlreadyAddedOnce = true;
            }
        }
        if (!collection.isEmpty()) {
            Collections.sort(collection, Collections.reverseOrder());
        }
        return collection;
    }

    private void onOrdersResult(List<OrdersItem> collection,
                                final MutableLiveData<Resource<List<OrdersItem>>> output,
                                Resource<OrderAndRecurringListBusinessModel> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                OrderAndRecurringListBusinessModel payload = result.getData();
                orders = payload.getOrders();
                collection.addAll(orders);
                // With recurring enabled, the result waits until onRecurringResult has stored its
                // data. That callback then emits the merged list.
                if (isRecurringEnabled() && recentOrders == null) {
                    break;
                }
                output.setValue(Resource.success(collectTodayActive(collection)));
                break;
            case ERROR:
                output.setValue(Resource.error(result.getError()));
                break;
            case LOADING:
                output.setValue(Resource.loading());
                break;
        }
    }

    private void onRecurringResult(List<OrdersItem> collection,
                                   final MutableLiveData<Resource<List<OrdersItem>>> output,
                                   Resource<List<CWDataBM>> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                // No data counts as no recurring orders, so the orders result still emits.
                recentOrders = result.getData() != null ? result.getData() : new ArrayList<>();
                collection.addAll(recentOrders);
                // Recurring data arrived first, so onOrdersResult emits once orders come in.
                if (orders == null) break;
                output.setValue(Resource.success(collectTodayActive(collection)));
                break;
            case ERROR:
                output.setValue(Resource.error(result.getError()));
                break;
            case LOADING:
                output.setValue(Resource.loading());
                break;
        }
    }

    @Override
    protected void fetchData(Object request, final MutableLiveData<Resource<List<OrdersItem>>> output) {
        // A new list per fetch, captured by both callbacks so they merge into the same list.
        List<OrdersItem> collection = new ArrayList<>();
        // Clears the arrival flags so data from an earlier fetch cannot satisfy the wait.
        orders = null;
        recentOrders = null;

        String date = DateUtils2.getInstance().formatNow("yyyy-MM-dd");
        GetTodaysActiveOrdersRequestEvent opt = new GetTodaysActiveOrdersRequestEvent(date);
        observe(ordersRepo.getTodaysActiveOrders(opt), result -> onOrdersResult(collection, output, result));

        // When recurring is off, recentOrders stays null, but onOrdersResult emits without waiting
        // because isRecurringEnabled is false.
        if (!isRecurringEnabled()) return;
        observe(recurringRepo.getOrders(0, 20), result -> onRecurringResult(collection, output, result));
        // ETA pruning runs only when the recurring feature is on.
        filterTodayEtas();
    }

    boolean isRecurringEnabled() {
        return prefs.isNewVerticalAvailability();
    }
}

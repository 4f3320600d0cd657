/*
 * Loads orders through OrdersListUseCase, splits each successful result into active and completed
 * lists, and exposes loading, loaded, error and one-shot action state as LiveData. A caller
 * chooses a service with requestOrdersFor, which maps it to an OrdersFilter. Results come back
 * through handleResult once onStart has subscribed it. The activity reads getActiveOrders and
 * getCompletedOrders when loaded fires.
 */
package com.dalrevel.feature.orders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.result.Resource;
import app.models.order.OrdersItem;
import app.models.service.Service;

import com.dalrevel.helper.Event;
import com.dalrevel.feature.orders.usecase.OrdersFilter;
import com.dalrevel.feature.orders.usecase.OrdersFilter.OrderCategory;
import com.dalrevel.feature.orders.usecase.OrdersListUseCase;
import com.dalrevel.structure.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrdersViewModel extends BaseViewModel {

    @NonNull
    private final OrdersListUseCase orderRepository;
    @NonNull
    private final AppSettings session;
    /**
     * Each action is wrapped in an Event so the observer can tell an already handled action from a
     * new one.
     */
    public final MutableLiveData<Event<ViewAction>> actionEvents = new MutableLiveData<>();
    final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>();
    private MutableLiveData<OrdersItem> refreshSelectedTrigger = new MutableLiveData<>();
    /**
     * Both lists are replaced rather than cleared on each success, so lists already handed out
     * keep their contents.
     */
    private List<OrdersItem> activeOrders = new ArrayList<>();
    private List<OrdersItem> completedOrders = new ArrayList<>();

    public OrdersViewModel(
            @NonNull OrdersListUseCase orderRepository,
            @NonNull AppSettings session
    ) {
        super(orderRepository);
        this.orderRepository = orderRepository;
        this.session = session;
    }

    /**
     * On success, items are split by isCompleted: three items with one completed give two active
     * and one completed. loaded is set before loading goes false, so the new lists are in place
     * when loaded fires. An error ends loading and publishes the throwable, and LOADING only
     * raises the flag.
     */
    private void handleResult(Resource<List<OrdersItem>> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                activeOrders = new ArrayList<>();
                completedOrders = new ArrayList<>();
                for (OrdersItem item : result.getData()) {
                    if (item.isCompleted()) {
                        completedOrders.add(item);
                    } else {
                        activeOrders.add(item);
                    }
                }
                loaded.setValue(true);
                loading.setValue(false);
                break;
            case ERROR:
                loading.setValue(false);
                errors.setValue(result.getError());
                break;
            case LOADING:
                loading.setValue(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes handleResult to the use case's result stream.
        observe(orderRepository.getResult(), this::handleResult);
    }

    /**
     * Each of the five known services maps to its own category. Null or any other value falls back
     * to ALL when the session allows every service, otherwise to FUEL. For example, null with the
     * flag off loads fuel orders only.
     */
    void requestOrdersFor(Service service) {
        if (service == Service.FUEL) {
            orderRepository.load(new OrdersFilter(OrderCategory.FUEL));
        } else if (service == Service.CAR_WASH) {
            orderRepository.load(new OrdersFilter(OrderCategory.CARWSH));
        } else if (service == Service.OIL_CHANGE) {
            orderRepository.load(new OrdersFilter(OrderCategory.OIL_CHANGE));
        } else if (service == Service.BATTERY_CHANGE) {
            orderRepository.load(new OrdersFilter(OrderCategory.BATTERY_CHANGE));
        } else if (service == Service.TYRE_CHANGE) {
            orderRepository.load(new OrdersFilter(OrderCategory.TYRE_CHANGE));
        } else {
            OrdersFilter filter = canViewAllServices()
                    ? new OrdersFilter(OrderCategory.ALL)
                    : new OrdersFilter(OrderCategory.FUEL);
            orderRepository.load(filter);
        }
    }

    /**
     * Delegates to the use case's retry instead of building a new filter.
     */
    void reloadOrders() {
        orderRepository.retry();
    }

    public List<OrdersItem> getActiveOrders() {
        return activeOrders;
    }

    public List<OrdersItem> getCompletedOrders() {
        return completedOrders;
    }

    /**
     * Read from the session on each call, so the toolbar, the filter list and the default filter
     * all follow the current setting.
     */
    boolean canViewAllServices() {
        return session.isNewVerticalAvailability();
    }

    /**
     * Posts SERVICE_FILTER, which the activity answers by opening the service sheet.
     */
    public void onServiceFilterClick(final View view) {
        actionEvents.setValue(new Event<>(ViewAction.SERVICE_FILTER));
    }

    public void onPlaceOrderClick() {
        actionEvents.setValue(new Event<>(ViewAction.PLACE_ORDER));
    }

    public enum ViewAction {
        SERVICE_FILTER,
        PLACE_ORDER
    }
}

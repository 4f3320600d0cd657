/*
 * Fetches orders for one category and posts a single sorted list as a Resource into the given
 * LiveData. fetchData dispatches on the category: ALL merges past, recurring and service orders,
 * FUEL merges past and recurring orders, and each service category keeps only its matching service
 * orders. The source lists are instance fields reset to null before each load. Each handler
 * publishes only when every source it needs is non-null, so results may arrive in any order.
 * Loading and error states from any source are forwarded immediately, and sortOrders puts today's
 * orders first, then scheduled orders, then the rest.
 */
package com.dalrevel.feature.orders.usecase;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.BaseRequestHandler;
import app.core.result.Resource;
import app.models.order.OrderAndRecurringListBusinessModel;
import app.models.order.OrdersItem;
import app.models.order.PastOrdersBusinessModel;
import app.repo.CarWashRepository;
import app.repo.OrderRepository;

import com.dalrevel.feature.orders.usecase.OrdersFilter.OrderCategory;

import java.util.ArrayList;
import java.util.List;

public class OrdersListUseCase extends BaseRequestHandler<OrdersFilter, List<OrdersItem>> {

    @NonNull
    private final OrderRepository pastOrdersRepository;
    @NonNull
    private final CarWashRepository serviceRepository;

    /**
     * A null field means that source has not yet delivered SUCCESS in the current load; the
     * handlers use this as their readiness check.
     */
    private List<? extends OrdersItem> pastOrdersList;
    private List<? extends OrdersItem> recurringOrdersList;
    private List<? extends OrdersItem> serviceOrdersList;

    /**
     * Buckets rebuilt by groupByService on every service-orders result.
     */
    private List<OrdersItem> carWashOrders;
    private List<OrdersItem> oilChangeOrders;
    private List<OrdersItem> batteryChangeOrders;
    private List<OrdersItem> tyreChangeOrders;


    public OrdersListUseCase(@NonNull OrderRepository pastOrdersRepository,
                             @NonNull CarWashRepository serviceRepository) {
        this.pastOrdersRepository = pastOrdersRepository;
        this.serviceRepository = serviceRepository;
    }

    /**
     * Fresh buckets are made on each call, so only the latest result counts. A null or empty input
     * leaves all four buckets empty, and any service value outside the four cases is dropped.
     */
    private void groupByService(List<? extends OrdersItem> orders) {

        carWashOrders = new ArrayList<>();
        oilChangeOrders = new ArrayList<>();
        batteryChangeOrders = new ArrayList<>();
        tyreChangeOrders = new ArrayList<>();

        if (orders != null && orders.size() > 0) {
            for (OrdersItem i : orders) {
                switch (i.getService()) {
                    case CAR_WASH:
                        carWashOrders.add(i);
                        break;

                    case OIL_CHANGE:
                        oilChangeOrders.add(i);
                        break;

                    case BATTERY_CHANGE:
                        batteryChangeOrders.add(i);
                        break;

                    case TYRE_CHANGE:
                        tyreChangeOrders.add(i);
                        break;
                }
            }
        }
    }


    /**
     * Clearing all three lists makes a new load wait for three fresh results instead of merging
     * with lists left over from an earlier call.
     */
    private void loadAllOrders(MutableLiveData<Resource<List<OrdersItem>>> listLiveData) {
        pastOrdersList = null;
        recurringOrdersList = null;
        serviceOrdersList = null;

        observe(pastOrdersRepository.getPastOrders(), resource -> handlePastOrders(listLiveData, resource));
        observe(pastOrdersRepository.getOrdersAndRecurring(), resource -> handleRecurringOrders(listLiveData, resource));
        // Uses the same fixed arguments, 0 and 20, as loadServiceOrders.
        observe(serviceRepository.getOrders(0, 20), resource -> handleServiceOrders(listLiveData, resource));
    }

    private void loadServiceOrders(MutableLiveData<Resource<List<OrdersItem>>> listLiveData, OrderCategory category) {
        // Only the service list is reset, because the category path reads neither the past list
        // nor the recurring list.
        serviceOrdersList = null;
        observe(serviceRepository.getOrders(0, 20), resource -> handleCategoryOrders(category, listLiveData, resource));
    }

    /**
     * serviceOrdersList is left as is, because the fuel handlers never read it.
     */
    private void loadFuelOrders(MutableLiveData<Resource<List<OrdersItem>>> listLiveData) {
        pastOrdersList = null;
        recurringOrdersList = null;

        observe(pastOrdersRepository.getPastOrders(), resource -> handleFuelPastOrders(listLiveData, resource));
        observe(pastOrdersRepository.getOrdersAndRecurring(), resource -> handleFuelRecurringOrders(listLiveData, resource));
    }


    @NonNull
    private List<OrdersItem> sortOrders(List<? extends OrdersItem> orders) {

        List<OrdersItem> todayOrders = new ArrayList<>();
        for (OrdersItem order : orders)
            if (order.isToday())
                todayOrders.add(order);

        List<OrdersItem> scheduledOrders = new ArrayList<>();
        for (OrdersItem order : orders)
            if (order.isScheduled())
                scheduledOrders.add(order);

        List<OrdersItem> completedOrders = new ArrayList<>();
        for (OrdersItem order : orders)
            if (!order.isToday() && !order.isScheduled())
                completedOrders.add(order);


        List<OrdersItem> arrangedOrders = new ArrayList<>();
        if (!todayOrders.isEmpty())
            arrangedOrders.addAll(todayOrders);

        if (!scheduledOrders.isEmpty())
            arrangedOrders.addAll(scheduledOrders);

        if (!completedOrders.isEmpty())
            arrangedOrders.addAll(completedOrders);

        return arrangedOrders;
    }


    /**
     * The raw types let the same handler accept any Resource. Suppose service orders arrive first,
     * then recurring, then past: the first two handlers return early, and this one publishes the
     * merged past, recurring and service list. Once all three are cached, any later SUCCESS
     * publishes again with the newest list.
     */
    private void handlePastOrders(MutableLiveData listLiveData, Resource resource) {
        switch (resource.getStatus()) {

            case SUCCESS:
                pastOrdersList = ((PastOrdersBusinessModel) resource.getData()).getOrders();
                if (recurringOrdersList == null) return;
                if (serviceOrdersList == null) return;

                List<OrdersItem> list = new ArrayList<>();
                list.addAll(pastOrdersList);
                list.addAll(recurringOrdersList);
                list.addAll(serviceOrdersList);

                listLiveData.setValue(Resource.success(sortOrders(list)));
                break;

            // The error is posted at once, without waiting for the other sources.
            case ERROR:
                listLiveData.setValue(Resource.error(resource.getError()));
                break;

            case LOADING:
                listLiveData.setValue(Resource.loading());
                break;
        }
    }

    /**
     * Mirrors handlePastOrders for the recurring source, whose orders come from an
     * OrderAndRecurringListBusinessModel.
     */
    private void handleRecurringOrders(MutableLiveData listLiveData, Resource resource) {
        switch (resource.getStatus()) {

            case SUCCESS:
                recurringOrdersList = ((OrderAndRecurringListBusinessModel) resource.getData()).getOrders();
                if (pastOrdersList == null) return;
                if (serviceOrdersList == null) return;

                List<OrdersItem> list = new ArrayList<>();
                list.addAll(pastOrdersList);
                list.addAll(recurringOrdersList);
                list.addAll(serviceOrdersList);

                listLiveData.setValue(Resource.success(sortOrders(list)));
                break;

            case ERROR:
                listLiveData.setValue(Resource.error(resource.getError()));
                break;

            case LOADING:
                listLiveData.setValue(Resource.loading());
                break;

        }
    }

    /**
     * Here the data is the list itself. The buckets are also refilled, although the ALL path never
     * reads them.
     */
    private void handleServiceOrders(MutableLiveData listLiveData, Resource resource) {
        switch (resource.getStatus()) {

            case SUCCESS:
                serviceOrdersList = (List<? extends OrdersItem>) resource.getData();
                groupByService((List<? extends OrdersItem>) resource.getData());

                if (pastOrdersList == null) return;
                if (recurringOrdersList == null) return;

                List<OrdersItem> list = new ArrayList<>();
                list.addAll(pastOrdersList);
                list.addAll(recurringOrdersList);
                list.addAll(serviceOrdersList);

                listLiveData.setValue(Resource.success(sortOrders(list)));
                break;

            case ERROR:
                listLiveData.setValue(Resource.error(resource.getError()));
                break;

            case LOADING:
                listLiveData.setValue(Resource.loading());
                break;
        }
    }

    /**
     * Only one source is involved, so there is no readiness check: each SUCCESS posts the bucket
     * matching the category. fetchData never routes ALL or FUEL here, and those cases post
     * nothing.
     */
    private void handleCategoryOrders(OrderCategory category, MutableLiveData listLiveData, Resource resource) {
        switch (resource.getStatus()) {

            case SUCCESS:
                serviceOrdersList = (List<? extends OrdersItem>) resource.getData();
                groupByService((List<? extends OrdersItem>) resource.getData());
                // For example, with OIL_CHANGE and five service orders of which two are oil
                // changes, the posted list holds those two, sorted.
                switch (category) {
                    case CARWSH:
                        listLiveData.setValue(Resource.success(sortOrders(carWashOrders)));
                        break;

                    case OIL_CHANGE:
                        listLiveData.setValue(Resource.success(sortOrders(oilChangeOrders)));
                        break;

                    case BATTERY_CHANGE:
                        listLiveData.setValue(Resource.success(sortOrders(batteryChangeOrders)));
                        break;

                    case TYRE_CHANGE:
                        listLiveData.setValue(Resource.success(sortOrders(tyreChangeOrders)));
                        break;

                    case ALL:
                    case FUEL:
                        break;
                }

                break;

            case ERROR:
                listLiveData.setValue(Resource.error(resource.getError()));
                break;

            case LOADING:
                listLiveData.setValue(Resource.loading());
                break;
        }
    }

    /**
     * A two-source version of handlePastOrders: it publishes once the recurring list is present
     * too, without service orders.
     */
    private void handleFuelPastOrders(MutableLiveData listLiveData, Resource resource) {

        switch (resource.getStatus()) {

            case SUCCESS:
                pastOrdersList = ((PastOrdersBusinessModel) resource.getData()).getOrders();

                if (recurringOrdersList == null) return;

                List<OrdersItem> list = new ArrayList<>();
                list.addAll(pastOrdersList);
                list.addAll(recurringOrdersList);

                listLiveData.setValue(Resource.success(sortOrders(list)));
                break;

            case ERROR:
                listLiveData.setValue(Resource.error(resource.getError()));
                break;

            case LOADING:
                listLiveData.setValue(Resource.loading());
                break;

        }

    }

    /**
     * Mirrors handleFuelPastOrders and waits for the past list before merging.
     */
    private void handleFuelRecurringOrders(MutableLiveData listLiveData, Resource resource) {

        switch (resource.getStatus()) {

            case SUCCESS:
                recurringOrdersList = ((OrderAndRecurringListBusinessModel) resource.getData()).getOrders();

                if (pastOrdersList == null) return;

                List<OrdersItem> list = new ArrayList<>();
                list.addAll(pastOrdersList);
                list.addAll(recurringOrdersList);

                listLiveData.setValue(Resource.success(sortOrders(list)));
                break;

            case ERROR:
                listLiveData.setValue(Resource.error(resource.getError()));
                break;

            case LOADING:
                listLiveData.setValue(Resource.loading());
                break;

        }

    }


    @Override
    protected void fetchData(OrdersFilter useCaseArgs, MutableLiveData<Resource<List<OrdersItem>>> liveData) {
        // Each category starts its own set of observations. Only the loaders it calls reset the
        // shared source lists.
        switch (useCaseArgs.getCategory()) {

            /**
             * All orders include past, recurring and service orders
             */
            case ALL:
                loadAllOrders(liveData);
                break;


            case FUEL:
                loadFuelOrders(liveData);
                break;


            case CARWSH:
            case OIL_CHANGE:
            case BATTERY_CHANGE:
            case TYRE_CHANGE:
                loadServiceOrders(liveData, useCaseArgs.getCategory());
                break;

        }
    }
}

/*
 * Hosts the orders screen, with upcoming and past orders in tabs, swipe-to-refresh and a
 * bottom-sheet filter by service. initialize wires the toolbar, observers, refresh and tabs, and
 * then asks OrdersViewModel for every order. The view model's loading and loaded values are copied
 * into sharedModel, which also carries the order picked for tracking and a place-order trigger.
 * selectedService holds the current filter and is reused by later refreshes. A tracking result can
 * reload the list or finish this screen with that result, and a place-order request also finishes
 * it with a result.
 */
package com.dalrevel.feature.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.models.order.OrderUpdateState;
import app.models.order.OrdersItem;
import app.models.service.Service;

import com.dalrevel.adapter.OrdersPagerAdapter;
import com.dalrevel.databinding.OrdersFragmentBinding;
import com.dalrevel.helper.Event;
import com.dalrevel.feature.orders.dialogs.ServiceFilterBottomSheetDialog;
import com.dalrevel.feature.orders.fragment.OrdersListViewModel;
import com.dalrevel.feature.tracking.OrderTrackingActivity;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class OrdersActivity
        extends BaseActivity2<OrdersFragmentBinding, OrdersViewModel> {

    /**
     * List state shared with the pager's pages: the loading flag, the upcoming and past lists, the
     * order picked for tracking and the place-order trigger. It is assigned in bindObservers, so
     * anything that touches it needs bindObservers to have run first.
     */
    @NonNull
    private OrdersListViewModel sharedModel;
    /**
     * Filter chosen in the service sheet. Null means no specific service, which requestOrdersFor
     * turns into all orders or fuel only.
     */
    private Service selectedService;

    @Override
    @NonNull
    protected Class<OrdersViewModel> getViewModelClass() {
        return OrdersViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orders;
    }

    /**
     * bindObservers must create sharedModel before anything pushes into it. The first request runs
     * last, so its results reach observers that are already registered.
     */
    @Override
    protected void initialize() {
        setupToolbar();
        bindObservers();
        observeEvents();
        setupSwipeRefresh();
        setupTabs();
        runWhenReady(this::requestAllOrders);
    }

    @Override
    protected void readIntentExtras(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 571 is the request code that openTracking starts tracking with.
        if (requestCode == 571 && resultCode == RESULT_OK) {
            if (data == null) return;
            // The tracking outcome arrives keyed by the enum's class name. A missing extra or a
            // null state leaves the list untouched.
            OrderUpdateState state = (OrderUpdateState) data.getSerializableExtra(OrderUpdateState.class.getName());
            if (state == null) return;
            switch (state) {
                // UPDATE reloads with the current filter. REORDER hands the tracking data
                // unchanged back to this screen's caller.
                case UPDATE:
                    runWhenReady(this::refreshSelectedOrders);
                    break;
                case REORDER:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens tracking for an order tapped in a list. Orders without a service are ignored, because
     * the service id is always put into the extras.
     */
    private void openTracking(OrdersItem orderItem) {
        if (orderItem == null) return;
        String orderId = orderItem.getId();
        String orderStatus = orderItem.getStatus();
        Service service = orderItem.getService();
        if (service == null) return;
        Bundle bundle = new Bundle();
        bundle.putInt("serviceId", service.getId());
        bundle.putString("job_id", orderId);
        bundle.putString("job_status", orderStatus);
        bundle.putBoolean("is_from_order_creation", false);
        Intent intent = new Intent(this, OrderTrackingActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 571);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    }

    private void requestAllOrders() {
        getViewModel().requestOrdersFor(null);
    }

    private void requestSelectedOrders() {
        getViewModel().requestOrdersFor(selectedService);
    }

    /**
     * Called from the filter sheet. The choice is stored first so that requestSelectedOrders reads
     * it. The header then shows the service title, or the all-orders title when the choice is
     * null.
     */
    private void applyServiceFilter(Service selectedService) {
        this.selectedService = selectedService;
        runWhenReady(this::requestSelectedOrders);
        if (selectedService == null) {
            setHeaderTitle(getString(R.string.all_orders));
        } else {
            setHeaderTitle(getString(selectedService.getTitleResId()));
        }
    }

    private void reloadOrders() {
        getViewModel().reloadOrders();
    }

    private void refreshSelectedOrders() {
        getViewModel().requestOrdersFor(selectedService);
    }

    private void onLoadingChanged(Boolean loading) {
        sharedModel.loading.setValue(loading);
    }

    private void showError(Throwable t) {
        handleError(t, true);
    }

    /**
     * The flag itself is ignored. Each loaded emission copies both lists from the view model into
     * the shared lists.
     */
    private void updateOrdersLists(Boolean loaded) {
        sharedModel.upcomingOrders.setValue(getViewModel().getActiveOrders());
        sharedModel.pastOrders.setValue(getViewModel().getCompletedOrders());
    }

    /**
     * A true trigger from a page becomes the PLACE_ORDER action, so leaving the screen goes
     * through handleViewAction. A false value does nothing.
     */
    private void onPlaceOrderRequested(Boolean requested) {
        if (!requested) return;
        getViewModel().onPlaceOrderClick();
    }


    /**
     * LiveData re-delivers its last value to a new observer, so events that were already handled
     * are skipped.
     */
    private void handleViewAction(Event<OrdersViewModel.ViewAction> actionEvent) {
        if (actionEvent == null || actionEvent.isHandled()) return;
        OrdersViewModel.ViewAction viewAction = actionEvent.getContentIfNotHandled();
        switch (viewAction) {
            case SERVICE_FILTER:
                // Fuel is always offered. The other four services appear only when the session
                // allows all services, which matches the fallback in requestOrdersFor.
                List<Service> services = new ArrayList<>(2);
                services.add(Service.FUEL);
                if (getViewModel().canViewAllServices()) {
                    services.add(Service.CAR_WASH);
                    services.add(Service.OIL_CHANGE);
                    services.add(Service.BATTERY_CHANGE);
                    services.add(Service.TYRE_CHANGE);
                }
                ServiceFilterBottomSheetDialog bottomSheetDialog = ServiceFilterBottomSheetDialog.newInstance(services, selectedService);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setListener((ServiceFilterBottomSheetDialog.OnServiceSelectedListener) this::applyServiceFilter);
                bottomSheetDialog.show(getSupportFragmentManager(), "ServiceFilterBottomSheetDialog");
                break;
            case PLACE_ORDER:
                Intent intent = new Intent();
                // Finishes with is_place_order set to true in the result intent.
                intent.putExtra("is_place_order", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                actionEvent.reset();
                break;
        }
    }

    /**
     * The swipe spinner is hidden at once. If a request is already in flight, the pull is ignored;
     * otherwise the view model is asked to reload.
     */
    private void onRefresh() {
        getBinding().swipeRefreshLayout.setRefreshing(false);
        if (getViewModel().loading.getValue() != null && getViewModel().loading.getValue()) return;
        runWhenReady(this::reloadOrders);
    }

    private void bindObservers() {
        sharedModel = ViewModelCompat.getViewModel(this, OrdersListViewModel.class);
        getViewModel().loading.observe(this, this::onLoadingChanged);
        getViewModel().errors.observe(this, this::showError);
        getViewModel().loaded.observe(this, this::updateOrdersLists);
        sharedModel.selectedOrder.observe(this, this::openTracking);
        sharedModel.refreshTrigger.observe(this, this::onPlaceOrderRequested);
    }

    private void observeEvents() {
        getViewModel().actionEvents.observe(this, this::handleViewAction);
    }

    /**
     * The title matches the default filter: all orders when every service is allowed, otherwise
     * the fuel title.
     */
    private void setupToolbar() {
        initToolbar(
                getString(
                        getViewModel().canViewAllServices()
                                ? R.string.all_orders
                                : Service.FUEL.getTitleResId()
                ),
                false,
                this::onBackPressed
        );
        showBackButton(true);
    }

    private void setupSwipeRefresh() {
        getBinding().swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void setupTabs() {
        OrdersPagerAdapter pagerAdapter = new OrdersPagerAdapter(this, getSupportFragmentManager());
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        // Tab views are read from the tab layout's first child. Each one gets a 50-pixel right
        // margin and is then laid out again.
        for (int i = 0; i < getBinding().tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) getBinding().tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, 50, 0);
            tab.requestLayout();
        }
    }
}

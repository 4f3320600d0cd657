/*
 * Backs the dashboard screen, exposing results to its UI through package-visible LiveData fields.
 * Each onStart fetches the loyalty profile, fetches unassigned-order popups only when the feature
 * flag allows, and subscribes to the tracker's results. navigateToTracking hands a request to that
 * same tracker, and its successful reply stores orderDetail and sets rescheduleRequested. getBoats
 * serves a cached boat list once a load has returned a non-empty one, and otherwise maps a fresh
 * repository load.
 */
package com.dalrevel.feature.home;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.common.AppSettings;
import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.order.UnassignedOrderBM;
import app.models.order.UnassignedOrderPopupViewBM;
import app.models.presentationModel.orderTracking.OrderDetailPM;
import app.models.service.Service;
import app.models.vehicle.BoatBusinessModel;
import app.models.vehicle.BoatListBusinessModel;
import app.models.vehicle.VehicleBM;
import app.models.zone.AddOutOfServiceAreaRequestEvent;
import app.repo.LoyaltyRepository;
import app.repo.OrderRepository;
import app.repo.VehicleRepository;
import app.repo.ZoneRepository;

import com.dalrevel.feature.tracking.detail2.TrackingDispatcher;
import com.dalrevel.feature.tracking.detail2.TrackingRequest;
import com.dalrevel.structure.BaseViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DashboardViewModel extends BaseViewModel {

    enum HomeEvent {
        PAYMENT_DUES, NOTIFICATIONS
    }

    @NonNull
    private final ZoneRepository zoneRepository;
    @NonNull
    private final VehicleRepository boatRepository;
    @NonNull
    private final LoyaltyRepository loyaltyRepository;
    @NonNull
    private final OrderRepository orderRepository;
    @NonNull
    private final TrackingDispatcher tracker;
    @NonNull
    private final AppSettings featureFlags;
    /**
     * Only a successful load with a non-empty list fills this cache, and nothing here clears it.
     */
    @NonNull
    private List<BoatBusinessModel> boats = new ArrayList<>();
    /**
     * This stays null until the tracker first delivers a success.
     */
    private OrderDetailPM orderDetail;

    final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();
    final MutableLiveData<HomeEvent> navigationEvent = new MutableLiveData<>();
    final MutableLiveData<UnassignedOrderPopupViewBM> unassignedPopup = new MutableLiveData<>();
    /**
     * This becomes true on every tracker success, and nothing in this class sets it back to false.
     */
    final MutableLiveData<Boolean> rescheduleRequested = new MutableLiveData<>(false);
    final MutableLiveData<Boolean> orderRescheduled = new MutableLiveData<>(false);

    public DashboardViewModel(@NonNull ZoneRepository zoneRepository,
                              @NonNull VehicleRepository boatRepository,
                              @NonNull LoyaltyRepository loyaltyRepository,
                              @NonNull OrderRepository orderRepository,
                              @NonNull TrackingDispatcher tracker,
                              @NonNull AppSettings featureFlags) {
        super(tracker);
        this.zoneRepository = zoneRepository;
        this.boatRepository = boatRepository;
        this.loyaltyRepository = loyaltyRepository;
        this.orderRepository = orderRepository;
        this.tracker = tracker;
        this.featureFlags = featureFlags;
    }

    /**
     * Only SUCCESS is acted on. The pair's OrderDetailPM is kept and its VehicleBM is dropped.
     * orderDetail is stored before the flag fires, so an observer that reads getOrderDetail sees
     * the new value.
     */
    private void handleOrderDetailResult(Resource<Pair<OrderDetailPM, VehicleBM>> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                this.orderDetail = resource.getData().first;
                rescheduleRequested.setValue(true);
        }
    }

    private void fetchLoyalty() {
        observe(loyaltyRepository.getProfile(), loyaltyResource -> {
        });
    }

    private void fetchUnassignedOrderPopups() {
        if (!featureFlags.isRescheduleUnassignedOrderVisibility()) {
            return;
        }

        observe(orderRepository.getUnassignedOrder(), this::handlePopupResult);
    }

    /**
     * There are three outcomes. A successful non-empty list is cached and returned. A successful
     * null or empty list returns a new empty list without caching, so the next getBoats loads
     * again. ERROR posts the error and then falls through to the same empty list.
     */
    private List<BoatBusinessModel> handleBoatListResult(Resource<BoatListBusinessModel> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                BoatListBusinessModel data = result.getData();
                if (data.getBoatList() != null && !data.getBoatList().isEmpty()) {
                    // This assigns the list to the cache and returns it in one expression.
                    return boats = data.getBoatList();
                }
                // an empty boat list gives an empty list without an error
                break;
            case ERROR:
                // Reached only on ERROR.
                errorEvent.setValue(result.getError());
        }

        return new ArrayList<>();
    }

    private void handlePopupResult(Resource<UnassignedOrderBM> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                // Only the first popup is posted; the rest of the list is ignored.
                if (resource.getData() != null && resource.getData().getPopups() != null && !resource.getData().getPopups().isEmpty()) {
                    unassignedPopup.setValue(resource.getData().getPopups().get(0));
                }
        }
    }

    /**
     * The outcome comes only through the returned LiveData, so the caller must observe it.
     */
    LiveData<Resource<EmptyBusinessModel>> checkOutOfServiceArea(LatLng latLng) {
        return zoneRepository.addOutOfServiceArea(new AddOutOfServiceAreaRequestEvent(latLng));
    }

    public void onNotificationsClick(View view) {
        navigationEvent.setValue(HomeEvent.NOTIFICATIONS);
    }

    @Override
    public void onStart() {
        super.onStart();
        fetchLoyalty();
        fetchUnassignedOrderPopups();
        // The tracker's results arrive here both for requests from navigateToTracking and for any
        // others the tracker serves.
        observe(tracker.getResult(), this::handleOrderDetailResult);
    }

    /**
     * Once boats is non-empty, each call wraps it in a new LiveData with no repository call.
     * Before that, each call starts a new getBoatList load and maps every emission through
     * handleBoatListResult.
     */
    LiveData<List<BoatBusinessModel>> getBoats() {
        if (!boats.isEmpty()) {
            return new MutableLiveData<>(boats);
        }

        return Transformations.map(boatRepository.getBoatList(), this::handleBoatListResult);
    }

    public OrderDetailPM getOrderDetail() {
        return orderDetail;
    }

    void navigateToTracking(Service service, String jobId) {
        TrackingRequest trackingRequest = new TrackingRequest(service, jobId);
        // The outcome arrives later through handleOrderDetailResult, which was registered in
        // onStart.
        tracker.load(trackingRequest);
    }
}

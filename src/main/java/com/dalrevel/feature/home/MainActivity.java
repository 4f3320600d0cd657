/*
 * Runs the home screen: a map with a pin, a header with a notification bell, and a fragment
 * container (flContent) that holds the home, time-slot, vehicle-form and address screens. Six Koin
 * view models and the dashboard view model send LiveData navigation events, and the handle*Event
 * methods turn them into fragment transactions or activity launches. Location fixes and camera
 * moves are checked against delivery zones and passed to ServiceListViewModel.update; the
 * resulting services-and-query pair comes back through onLocationPairChanged, which can raise the
 * out-of-service-area dialog. Flags such as shouldMoveCamera, pendingTimeSlotOpen,
 * pendingCloseTarget, fullScreenMap and skipLocationCallback carry state between these callbacks.
 * The map-dependent zone overlays and boat markers exist only after onMapReady.
 */
package com.dalrevel.feature.home;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.AppSettings;
import app.core.result.Resource;
import app.external.analytics.AnalyticsEvents;
import app.external.analytics.BranchEvent;
import app.external.analytics.CustomEvent;
import app.external.analytics.EventFactory;
import app.external.analytics.UserProfile;
import app.external.analytics.flags.AdsFlagCheck;
import app.external.analytics.flags.NotificationFlagCheck;
import app.external.analytics.flags.PrivacyFlagCheck;
import app.external.analytics.flags.TrackingFlagCheck;
import app.models.carwash.rating.PendingRating;
import app.models.map.PlaceBM;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.order.OrderUpdateState;
import app.models.order.UnassignedOrderPopupViewBM;
import app.models.presentationModel.AddressPM;
import app.models.presentationModel.orderTracking.OrderDetailPM;
import app.models.service.Service;
import app.models.service.Source;
import app.models.userdata.UserData;
import app.models.vehicle.BoatBusinessModel;
import app.models.vehicle.VehicleBM;
import app.repo.country.AppRepository;

import butterknife.OnClick;

import com.dalrevel.databinding.HomeContainerBinding;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.dialog.RatingViewDialog;
import com.dalrevel.feature.checkout.OrderCheckoutActivity;
import com.dalrevel.feature.home.booking.ServiceListViewModel;
import com.dalrevel.feature.home.timeSlot.TimeSlotFragment;
import com.dalrevel.feature.locations.LocationNavigator;
import com.dalrevel.feature.locations.LocationViewModel;
import com.dalrevel.feature.locations.searchLocation.SearchLocationFragment;
import com.dalrevel.feature.notifications.NotificationActivity;
import com.dalrevel.feature.offers.OffersActivity;
import com.dalrevel.feature.payments.PendingPaymentActivity;
import com.dalrevel.feature.sidemenu.SideMenuActivity;
import com.dalrevel.feature.tracking.OrderTrackingActivity;
import com.dalrevel.feature.tracking.cancellation.OrderCancellationReasonFragment;
import com.dalrevel.feature.tracking.reschedule.OrderRescheduleFragment;
import com.dalrevel.feature.vehicles.VehicleFormViewModel;
import com.dalrevel.feature.vehicles.VehicleListViewModel;
import com.dalrevel.service.GeocodeBackgroundService;
import com.dalrevel.structure.BaseActivity2;
import com.dalrevel.helper.AnimationUtils2;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.DeliveryZoneOverlay;
import com.dalrevel.helper.Event;
import com.dalrevel.helper.LocationHelper;
import com.dalrevel.helper.MenuActionDispatcher;
import com.dalrevel.util.map.AddressResultReceiver;
import com.dalrevel.util.map.IndexCallback;
import com.dalrevel.util.map.LocationCallback;
import com.dalrevel.util.map.MapController;
import com.dalrevel.util.map.MapEventListener;
import com.dalrevel.util.map.MapUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mena.customer.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.jaldeza.SdlReceiverBridge;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Receives map, marker, index and location-helper callbacks. userData, setupPending, runWhenReady,
 * handleError and the analytics accessor are not declared here, so they come from BaseActivity2.
 */
@Instrumented
public class MainActivity extends BaseActivity2<HomeContainerBinding, DashboardViewModel> implements MapEventListener, IndexCallback, LocationHelper.LocationHelperListener, LocationCallback {

    /**
     * Passed as an intent extra to GeocodeBackgroundService in startAddressGeocode, and its
     * results reach onLocationResolved. It is built on a Handler created in initialize, so results
     * are delivered on that thread.
     */
    private AddressResultReceiver addressResultReceiver;
    private AppSettings preferences;
    /**
     * Null until onMapReady. moveCamera, toggleMapType and the map-loaded hook in
     * onLocationChanged return early while it is null.
     */
    private GoogleMap map;
    private LocationHelper locationHelper;
    private MapController mapHelper;
    /**
     * Both overlays are DeliveryZoneOverlay. This one draws the deliveryZones list and answers
     * isInsideAnyZone checks; the next one draws serviceZones. Both are created in
     * setupMarkerAdapters once the map exists, so they are null before that.
     */
    private DeliveryZoneOverlay vehicleMarkerAdapter;
    private DeliveryZoneOverlay serviceMarkerAdapter;
    /**
     * Last device fix. It is set only in the final branch of onLocationChanged, and once it is
     * non-null requestLocation returns at once.
     */
    private LatLng currentLatLng;
    /**
     * Current pin position. It is written by camera-target changes, place selection and location
     * fixes, and is sent with each availability update.
     */
    private LatLng selectedLatLng;
    /**
     * While true, service flows first route through the confirm-location screen. It is cleared
     * once an address is confirmed, a saved flow is restored, or isFavourite turns true, and it is
     * set back to true by a level-1 zoom report.
     */
    private boolean shouldMoveCamera = true;
    /**
     * Keys are the decimal index of each boat in the list that showBoatMarkers received ("0", "1",
     * …).
     */
    private HashMap<String, Marker> boatMarkers;
    /**
     * Each of the four flag checks has toggle() called when the matching service's introduction or
     * overview screen is left: car wash, oil change, battery and tyre, in field order.
     */
    private TrackingFlagCheck carWashRepository;
    private AdsFlagCheck oilChangeRepository;
    private PrivacyFlagCheck batteryChangeRepository;
    private NotificationFlagCheck tyreChangeRepository;
    /**
     * Added as an extra in openOrderCheckout. It is HOME by default and is replaced by the value
     * returned from order-tracking up-selling results.
     */
    private Source source;
    private RatingViewDialog ratingDialog;
    /**
     * Set when a service step was deferred so that the user could confirm the location first. The
     * CLOSE branch of handleAddressEvent then resumes the deferred step.
     */
    private boolean pendingTimeSlotOpen = false;
    private boolean keyboardVisible = false;
    /**
     * True while the covered-area map is shown. Back, the menu button and onItemSelected behave
     * differently while it is set.
     */
    private boolean fullScreenMap = false;
    /**
     * Reset to 0 when the service flow closes or home is shown; showServiceFlow sets the non-zero
     * values.
     */
    private int pendingCloseTarget = 0;
    /**
     * These four fields are filled by the reschedule listener in showReschedule and read
     * afterwards by showScheduledDialog.
     */
    private String scheduledDate;
    private String scheduledTime;
    private boolean onDemand;
    private GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeEta;
    private UnassignedOrderPopupViewBM unassignedOrderPopup;
    /**
     * The six view-model fields are assigned in initViewModels. Their names do not follow their
     * types: mapViewModel is a LocationViewModel, locationViewModel a ServiceListViewModel,
     * serviceViewModel a BookingViewModel, and so on.
     */
    @NonNull
    private LocationViewModel mapViewModel;
    @NonNull
    private VehicleListViewModel vehicleViewModel;
    @NonNull
    private ServiceListViewModel locationViewModel;
    @NonNull
    private BookingViewModel serviceViewModel;
    @NonNull
    private VehicleFormViewModel vehicleSelectionViewModel;
    @NonNull
    private LocationNavigator addressViewModel;
    /**
     * Value of the launch intent's "source" extra, which is passed to showHome.
     */
    private String sourceTag = "";
    /**
     * Id of the single selected vehicle, or empty when zero or several are selected (see
     * onVehiclesLoaded).
     */
    private String vehicleId = "";
    private boolean firstResume = true;
    /**
     * Listens for the local "unreadnotification" broadcast. It is registered in onResume and
     * unregistered in onPause, so it only refreshes the bell while the activity is in the
     * foreground.
     */
    private final BroadcastReceiver unreadNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationBell();
        }
    };
    /**
     * Set by the dispatcher's onTimeslot callback. restoreSavedVehicleFlow consumes it either when
     * the vehicle list arrives or on a location fix.
     */
    private boolean pendingVehicleSelection = false;
    /**
     * Set by the dispatcher's onCoordinates callback and consumed by restoreSavedLocation.
     */
    private boolean restoreLastLocation = false;
    private boolean skipLocationCallback = false;

    /**
     * Connects the dashboard, vehicle-form, address and booking navigation streams to their
     * handlers.
     */
    private void observeHomeViewModels() {

        getViewModel().navigationEvent.observe(this, this::onDashboardNavigation);

        vehicleSelectionViewModel.navigation.observe(this, this::handleVehicleSelectionEvent);

        addressViewModel.navigationEvent.observe(this, this::handleAddressEvent);

        serviceViewModel.navigationEvents.observe(this, this::handleServiceEvent);

        // The HOME event is set only after its observer is registered. Once the activity is
        // started, handleServiceEvent receives it and places the home fragment.
        serviceViewModel.navigationEvents.setValue(
                new BookingViewModel.NavigationEvent(BookingViewModel.Destination.HOME)
        );
    }

    /**
     * Only the payment-dues and notification events act; other HomeEvent values are ignored.
     */
    private void onDashboardNavigation(DashboardViewModel.HomeEvent navigation) {
        switch (navigation) {
            case PAYMENT_DUES:
                openPendingPayment();
                break;
            case NOTIFICATIONS:
                openNotifications();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the pending-payment screen with the serialised userData when a network is available.
     * Otherwise it shows the no-internet dialog instead.
     */
    private void openPendingPayment() {
        if (AppUtils.isNetworkAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(UserData.class.getName(), userData);
            openActivity(this, PendingPaymentActivity.class, bundle, false);
        } else {
            AppUtils.showErrorDialog(this, getString(R.string.no_internet_try_again));
        }
    }

    /**
     * The toolbar navigation and the logo both call this. In full-screen map mode it acts as back;
     * otherwise it opens the side menu for result code 574, which onActivityResult handles.
     */
    private void showMenuOrHome() {
        if (fullScreenMap) {
            exitFullScreenMap();
        } else {
            Intent intent = new Intent(MainActivity.this, SideMenuActivity.class);
            startActivityForResult(intent, 574);
            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        }
    }

    /**
     * Called when location permission is denied or cannot be asked. It stops the map's loading
     * state and falls back to the default zoom.
     */
    private void hideLoadingState() {
        mapViewModel.isLoading.setValue(Boolean.FALSE);
        mapHelper.zoomToDefault();
    }

    /**
     * Handles address-flow navigation. CLOSE pops back to pendingCloseTarget unless home is
     * already showing. If the user was editing and a service step had been deferred, it then
     * resumes that step: engine size for oil change, tyre size for tyre change, otherwise the time
     * slot.
     */
    private void handleAddressEvent(LocationNavigator.NavigationEvent event) {
        if (event == null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        View[] views = event.getSharedViews();

        switch (event.getDestination()) {
            case CLOSE: {
                // The location is now confirmed, so later service taps go straight into their
                // flow.
                shouldMoveCamera = false;
                boolean editing = mapViewModel.isEditing();
                if (!isHomeFragmentShown()) {
                    addressViewModel.popBackStackTo(fragmentManager, pendingCloseTarget);
                }
                // The oil and tyre branches clear pendingTimeSlotOpen themselves. showServiceFlow
                // clears it for the remaining services.
                if (editing && pendingTimeSlotOpen) {
                    if (serviceViewModel.getSelectedService() == Service.OIL_CHANGE) {
                        pendingTimeSlotOpen = false;
                        serviceViewModel.showEngineSize(fragmentManager, views);
                        break;
                    }
                    if (serviceViewModel.getSelectedService() == Service.TYRE_CHANGE) {
                        pendingTimeSlotOpen = false;
                        serviceViewModel.showTyreSize(fragmentManager, views);
                        break;
                    }
                    showServiceFlow(views);
                }
                break;
            }
            case SEARCH_LOCATION:
                // Opens search seeded with the draft place, not the committed current place.
                addressViewModel.showSearchLocation(fragmentManager, mapViewModel.getDraftPlace(), mapViewModel, views);
                break;
            case CONFIRM_LOCATION:
                // Re-opening the confirm screen from within the address flow is not a deferred
                // service step, so the pending flag is dropped.
                pendingTimeSlotOpen = false;
                showAddressSearch(views);
                break;
            default:
                break;
        }
    }

    /**
     * Routes map actions to handleLocationState. Any favourite change other than an explicit false
     * also stops the camera-first routing.
     */
    private void observeMapState() {

        mapViewModel.navigationEvent.observe(this, event -> handleLocationState(event));
        mapViewModel.isFavourite.observe(this, b -> onMoveCameraChanged(b));
    }

    /**
     * A null or true value clears shouldMoveCamera; only an explicit false leaves it as it was.
     * For example, isFavourite becoming true means the next time-slot tap skips the confirm
     * screen.
     */
    private void onMoveCameraChanged(Boolean b) {
        if (b != null && !b) return;
        shouldMoveCamera = false;
    }

    /**
     * The pair holds the services available at a location and the query that produced them. For
     * exact queries with no time slot open, it publishes the list, logs the confirmation event and
     * ends editing, then shows the out-of-area dialog if the list is empty. With a time slot open,
     * the list is published only if it contains the selected service; otherwise only the dialog
     * appears. Non-exact queries just publish the list and show the dialog on an empty result.
     */
    private void onLocationPairChanged(Pair p) {

        List<Service> services = (List<Service>) p.first;

        ServiceListViewModel.ServiceQuery query = (ServiceListViewModel.ServiceQuery) p.second;

        if (query.isExact()) {

            BranchEvent event = null;
            // Assumes notesText already holds a value; getValue() must not be null here.
            boolean notesEmpty = mapViewModel.notesText.getValue().isEmpty();

            if (selectedLatLng != null) {
                // The coordinates are sent as one "lat,lng" string, for example "25.2,55.3". No
                // event is built while no pin exists.
                event = EventFactory.locationConfirmed(true, notesEmpty, String.format("%s,%s", selectedLatLng.latitude, selectedLatLng.longitude), "map_dragged");
            }

            if (!isTimeSlotShown()) {
                locationViewModel.availableServices.setValue(services);
                if (event != null) {
                    getAnalytics().trackEvent(event);
                }
                mapViewModel.finishEditing(true);

                if (services.isEmpty()) showOutOfServiceArea(query.getLocation());

            } else {

                // In the time-slot case, for example with CAR_WASH selected and a list of only
                // FUEL, isCarWash is false and the dialog opens. The services list is then left
                // unpublished and editing stays open.
                boolean isFuel = services.contains(Service.FUEL);
                boolean isCarWash = services.contains(Service.CAR_WASH);
                boolean isOilChange = services.contains(Service.OIL_CHANGE);
                boolean isBatteryChange = services.contains(Service.BATTERY_CHANGE);
                boolean isTyreChange = services.contains(Service.TYRE_CHANGE);

                if (serviceViewModel.getSelectedService() == Service.FUEL && !isFuel) {
                    showOutOfServiceArea(selectedLatLng);
                } else if (serviceViewModel.getSelectedService() == Service.CAR_WASH && !isCarWash) {
                    showOutOfServiceArea(selectedLatLng);
                } else if (serviceViewModel.getSelectedService() == Service.OIL_CHANGE && !isOilChange) {
                    showOutOfServiceArea(selectedLatLng);
                } else if (serviceViewModel.getSelectedService() == Service.BATTERY_CHANGE && !isBatteryChange) {
                    showOutOfServiceArea(selectedLatLng);
                } else if (serviceViewModel.getSelectedService() == Service.TYRE_CHANGE && !isTyreChange) {
                    showOutOfServiceArea(selectedLatLng);
                } else {
                    locationViewModel.availableServices.setValue(services);
                    if (event != null) {
                        getAnalytics().trackEvent(event);
                    }
                    mapViewModel.finishEditing(true);
                }
            }

        } else {
            locationViewModel.availableServices.setValue(services);

            if (services.isEmpty()) showOutOfServiceArea(query.getLocation());
        }

    }

    /**
     * One-shot map actions. getContentIfNotHandled consumes the event, so a repeated delivery is
     * skipped by the isHandled check above.
     */
    private void handleLocationState(Event event) {
        if (event == null || event.isHandled()) return;

        LocationViewModel.LocationAction action = (LocationViewModel.LocationAction) event.getContentIfNotHandled();

        switch (action) {
            case CURRENT_LOCATION:
                centerOnCurrentLocation();
                break;

            case SATELLITE:
                toggleMapType();
                break;

            case EMPTY_CURRENT_LOCATION:
                requestLocation(true);
                break;

            case CONFIRM:
                // On CONFIRM the editing state ends without confirming the location, and the home
                // map controls and availability query are refreshed.
                mapViewModel.finishEditing(false);
                showHomeMapState();
                // The first confirm on a spot that is neither pinned nor a favourite marks it as
                // user-pinned. Both LiveData values must be non-null.
                if (!mapViewModel.isUserPinned.getValue() && !mapViewModel.isFavourite.getValue()) {
                    event.reset();
                    mapViewModel.isUserPinned.setValue(Boolean.TRUE);
                }
                break;

            default:
                event.reset();
                break;
        }
    }

    /**
     * Restores the normal map controls and re-queries availability at the pin. It does nothing in
     * full-screen mode, and the tab strip is shown only once a device fix exists.
     */
    private void showHomeMapState() {
        if (fullScreenMap) return;
        if (currentLatLng != null) {
            getBinding().tabContainer.setVisibility(View.VISIBLE);
        }
        mapViewModel.isGpsEnabled.setValue(Boolean.TRUE);
        vehicleViewModel.isMultiSelect.setValue(Boolean.TRUE);
        locationViewModel.submitEnabled.setValue(Boolean.TRUE);
        boolean isInside = vehicleMarkerAdapter.isInsideAnyZone(selectedLatLng);
        locationViewModel.update(isInside, selectedLatLng, vehicleId, true);
    }

    /**
     * Posted 700 ms after selectService. It opens the service sheet and lets location fixes
     * through again, ending the block set in restoreSavedLocation.
     */
    private void resetServiceSheet() {
        serviceViewModel.isSubmitting.setValue(Boolean.TRUE);
        skipLocationCallback = false;
    }

    /**
     * Fetches each view model through Koin's activity-scoped lookup and starts it. initialize
     * calls this before the observe* methods, which dereference these fields.
     */
    private void initViewModels() {

        mapViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, LocationViewModel.class);

        mapViewModel.onStart();

        vehicleViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, VehicleListViewModel.class);

        vehicleViewModel.onStart();

        locationViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, ServiceListViewModel.class);

        locationViewModel.onStart();

        serviceViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, BookingViewModel.class);

        serviceViewModel.onStart();

        vehicleSelectionViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, VehicleFormViewModel.class);

        vehicleSelectionViewModel.onStart();

        addressViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, LocationNavigator.class);

        addressViewModel.onStart();
    }

    /**
     * Needs a SupportMapFragment with id map in the layout; requireNonNull throws if it is absent.
     */
    private void setupMap() {
        locationHelper = new LocationHelper(this, this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapHelper = new MapController();
        mapHelper.attach(this, Objects.requireNonNull(mapFragment));
    }

    /**
     * Shows the header content and logo and routes the toolbar's navigation action to
     * showMenuOrHome.
     */
    private void setupWatermarkAndAlerts() {
        getBinding().headerBinding.contentLayout.setVisibility(View.VISIBLE);
        getBinding().headerBinding.logoImage.setVisibility(View.VISIBLE);
        initToolbar("", true, () -> showMenuOrHome());
    }

    /**
     * The header's menu button runs showMenuOrHome, as the toolbar navigation does.
     */
    private void initListeners() {
        getBinding().headerBinding.logoImage.setOnClickListener(v -> showMenuOrHome());
    }

    /**
     * The decor view's global-layout listener fires on each layout pass, which is how keyboard
     * open and close are detected.
     */
    private void setupKeyboardListener() {
        final View rootView = getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onKeyboardLayoutChanged(rootView));
    }

    /**
     * Reverse-geocode results from the address receiver are handed straight to the map view model.
     */
    @Override
    public void onLocationResolved(LatLng latLng, String address, String notes, String title) {

        mapViewModel.onLocationResolved(latLng, address, notes, title);
    }

    /**
     * Opened from the "view" button of the out-of-area dialog. It hides the home chrome and boat
     * pins and draws zone outlines. Service zones are drawn when a non-fuel time slot is open;
     * delivery zones are drawn otherwise.
     */
    private void enterFullScreenMap() {

        // Runs before fullScreenMap is set because onItemSelected returns early in full-screen
        // mode; this drops the watermark back to 16 dp.
        onItemSelected(AnimationUtils2.dpToPx(this, 16.0F));
        fullScreenMap = true;
        clearBoatMarkers();
        getBinding().tabContainer.setBackgroundResource(R.color.white_100);
        getBinding().headerBinding.logoImage.setVisibility(View.GONE);
        getBinding().headerBinding.contentLayout.setVisibility(View.GONE);
        getBinding().tabContainer.setVisibility(View.GONE);
        getBinding().contentFrame.setVisibility(View.GONE);
        setHeaderTitle(getString(R.string.caf_covered_area_service));
        showBackButton(true);

        if (isTimeSlotShown() && serviceViewModel.getSelectedService() != Service.FUEL) {
            if (serviceViewModel.getSelectedService() == Service.CAR_WASH
                    || serviceViewModel.getSelectedService() == Service.OIL_CHANGE
                    || serviceViewModel.getSelectedService() == Service.BATTERY_CHANGE
                    || serviceViewModel.getSelectedService() == Service.TYRE_CHANGE
            ) {
                serviceMarkerAdapter.showZones();
            }
        } else {
            vehicleMarkerAdapter.showZones();
        }
    }

    /**
     * map.clear() wipes the zone outlines and every marker, so observeBoats is called again to
     * redraw the boat pins. resetLocationState restores the controls that the out-of-area state
     * disabled.
     */
    private void exitFullScreenMap() {
        fullScreenMap = false;
        resetLocationState();
        map.clear();
        observeBoats();
        getBinding().tabContainer.setBackgroundResource(android.R.color.transparent);
        getBinding().headerBinding.logoImage.setVisibility(View.VISIBLE);
        getBinding().headerBinding.contentLayout.setVisibility(View.VISIBLE);
        getBinding().tabContainer.setVisibility(View.VISIBLE);
        getBinding().contentFrame.setVisibility(View.VISIBLE);
        setHeaderTitle("");
        showBackButton(false);
        // Re-centres on the pin, because the full-screen view may have been panned elsewhere.
        if (selectedLatLng != null) {
            moveCamera(selectedLatLng.latitude, selectedLatLng.longitude);
        }
    }

    /**
     * Both checks look only at the fragment currently in flContent.
     */
    private boolean isHomeFragmentShown() {
        return getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof HomeFragment;
    }

    private boolean isTimeSlotShown() {
        return getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof TimeSlotFragment;
    }

    /**
     * Sets the service now and opens its sheet 700 ms later through resetServiceSheet.
     */
    private void selectService(Service service) {

        serviceViewModel.setSelectedService(service);

        new Handler().postDelayed(this::resetServiceSheet, 700);
    }

    /**
     * The vehicle-selection policy of the service is applied only when the new vehicle is added
     * from an open time slot; from home, null is passed.
     */
    private void loadVehicleSelection(Service sharedService) {

        vehicleViewModel.addVehicle(vehicleSelectionViewModel.buildAddVehicleRequest(),
                isTimeSlotShown() ? sharedService.getVehicleSelectionPolicy() : null);
    }

    /**
     * pendingCloseTarget is the back-stack index just above the time slot: 2 for oil change (engine
     * size below it), 4 for tyre change (size, select and info below it), 1 for the others and 0
     * when no flow is open. popBackStackTo receives this value, so closing a side trip keeps the
     * time slot, and onLocationChanged ignores fixes while it is above zero.
     */
    private void showServiceFlow(View[] views) {
        pendingTimeSlotOpen = false;

        if (serviceViewModel.getSelectedService() == Service.OIL_CHANGE) {
            pendingCloseTarget = 2;
        } else if (serviceViewModel.getSelectedService() == Service.TYRE_CHANGE) {
            pendingCloseTarget = 4;
        } else {
            pendingCloseTarget = 1;
        }

        source = Source.HOME;

        FragmentManager fm = getSupportFragmentManager();

        serviceViewModel.showTimeSlot(fm, serviceViewModel.getSelectedService(), views);

    }

    /**
     * Loading shows the shared dialog. Success and error both dismiss it, and then either show the
     * "stay tuned" message or report the error.
     */
    private void handleNotifyMeResult(Resource resource) {
            switch (resource.getStatus()) {
                case LOADING:
                    LoadingDialog.show(this);
                    break;

                case SUCCESS:
                    LoadingDialog.dismiss();
                    AppUtils.showDialogOnUi(
                            this,
                            getString(R.string.msg_notify_me_stay_tune)
                    );
                    break;

                case ERROR:
                    LoadingDialog.dismiss();
                    reportError(resource.getError());
                    break;

                default:
                    break;
            }
    }

    /**
     * Toggles the selected service's flag and goes back. If back lands on a time slot, nothing
     * more is done. Otherwise the flow continues to the time slot, or to tyre size for tyre
     * change.
     */
    private void onServiceIntroductionBack(View view) {
        switch (serviceViewModel.getSelectedService()) {
            case CAR_WASH:
                carWashRepository.toggle();
                break;
            case BATTERY_CHANGE:
                batteryChangeRepository.toggle();
                break;
            case TYRE_CHANGE:
                tyreChangeRepository.toggle();
                break;
            default:
                break;
        }
        onBackPressed();

        if (isTimeSlotShown()) return;

        if (serviceViewModel.getSelectedService() != Service.TYRE_CHANGE) {
            serviceViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(BookingViewModel.Destination.TIME_SLOT));
        } else {
            serviceViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(BookingViewModel.Destination.TYRE_CHANGE_SIZE));
        }

    }

    /**
     * Animates to the point at zoom 18. It does nothing before the map is ready.
     */
    private void moveCamera(double latitude, double longitude) {
        if (map == null) return;
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(new LatLng(latitude, longitude));
        builder.zoom(18.0F);
        CameraPosition cameraPosition = builder.build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Only level 1 is acted on. It returns to the unpinned state: camera-first routing is back on,
     * the search is cleared, the GPS pin icon is used and the tab strip is hidden.
     */
    @Override
    public void onZoomChanged(int level) {
        if (level != 1) return;

        shouldMoveCamera = true;
        mapViewModel.onSearchCleared();

        if (isHomeFragmentShown()) {
            mapViewModel.editing.setValue(Boolean.FALSE);
        }

        locationViewModel.listLoading.setValue(Boolean.TRUE);
        mapViewModel.isGpsEnabled.setValue(Boolean.TRUE);
        vehicleViewModel.isMultiSelect.setValue(Boolean.TRUE);
        locationViewModel.submitEnabled.setValue(Boolean.TRUE);
        getBinding().backImage.setImageResource(R.drawable.ic_map_pin_gps);
        getBinding().tabContainer.setVisibility(View.GONE);
    }

    /**
     * Treats the current camera centre as a manual pin. It is ignored while the map is loading or
     * a favourite is shown, and both values must be non-null.
     */
    @Override
    public void onMyLocationButtonClick() {
        if (!mapViewModel.isLoading.getValue() && !mapViewModel.isFavourite.getValue()) {
            onCameraTargetChanged(map.getCameraPosition().target);
        }
    }

    /**
     * Records the target as a manual pin, starts reverse geocoding and shows the manual pin icon.
     * In full-screen mode it stops there, so selectedLatLng stays on the old pin.
     */
    private void onCameraTargetChanged(LatLng target) {
        mapViewModel.onManualLocationSet(target);
        locationViewModel.listLoading.setValue(Boolean.TRUE);
        startAddressGeocode(target);
        getBinding().backImage.setImageResource(R.drawable.ic_map_pin_manual);
        if (fullScreenMap) return;

        boolean isInside = false;
        if (currentLatLng != null) {
            getBinding().tabContainer.setVisibility(View.VISIBLE);
        }
        // Compares against the previous pin, which is why selectedLatLng is updated last. For
        // example, a target within 5 of the old pin (per AppUtils.isWithinDistance) counts as not
        // moved: no re-query is made and the list loading state is cleared.
        boolean moved = !AppUtils.isWithinDistance(selectedLatLng, target, 5);
        if (vehicleMarkerAdapter != null) {
            isInside = vehicleMarkerAdapter.isInsideAnyZone(target);
        }
        boolean editing = mapViewModel.isEditing();
        if (moved && !editing) {
            boolean insideZone = isInside;
            runWhenReady(() -> updateMapForPlace(insideZone, target));
        } else {
            locationViewModel.listLoading.setValue(Boolean.FALSE);
        }
        selectedLatLng = target;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Booking navigation. TIME_SLOT, OIL_CHANGE_CHOOSE_ENGINE and TYRE_CHANGE_SIZE share one rule:
     * while shouldMoveCamera is true they first open confirm-location and set pendingTimeSlotOpen,
     * so the address CLOSE handler can resume the step afterwards.
     */
    private void handleServiceEvent(BookingViewModel.NavigationEvent event) {
        if (event == null) return;
        FragmentManager fm = getSupportFragmentManager();
        View[] views = event.getViews();

        switch (event.getDestination()) {
            case RATING:
                // The rating check is delayed by 200 ms.
                new Handler().postDelayed(this::showRatingIfNeeded, 200);
                break;
            case CLOSE_TIME_SLOT:
            case CLOSE:
                // Closing the time slot pops the whole back stack to index 0 and clears the
                // side-trip target.
                pendingCloseTarget = 0;
                serviceViewModel.popBackStackTo(fm, 0);
                break;
            case HOME:
                pendingCloseTarget = 0;
                serviceViewModel.showHome(fm, sourceTag, this);
                break;
            case TIME_SLOT:
                if (shouldMoveCamera) {
                    pendingTimeSlotOpen = true;
                    mapViewModel.onLocationSelected(mapViewModel.getCurrentPlace());
                    showAddressSearch(views);
                } else {
                    showServiceFlow(views);
                }
                break;
            case OIL_CHANGE_OVERVIEW:
                serviceViewModel.showOilChangeOverview(fm, this::onOilChangeOverviewClick, views);
                break;
            case OIL_CHANGE_CHOOSE_ENGINE:
                if (shouldMoveCamera) {
                    pendingTimeSlotOpen = true;
                    mapViewModel.onLocationSelected(mapViewModel.getCurrentPlace());
                    showAddressSearch(views);
                } else {
                    pendingTimeSlotOpen = false;
                    serviceViewModel.showEngineSize(fm, views);
                }

                break;
            case TYRE_CHANGE_SELECT_TYRE:
                serviceViewModel.showTyreSelect(fm, views);
                break;
            case TYRE_CHANGE_TYRE_INFO:
                serviceViewModel.showTyreInfo(fm, views);
                break;
            case NV_PRODUCT_DETAILS:
                serviceViewModel.showProductDetails(fm, views);
                break;
            case SERVICE_INTRODUCTION:
                serviceViewModel.showServiceIntroduction(fm, this::onServiceIntroductionBack, views);
                break;
            case TYRE_CHANGE_SIZE:
                if (shouldMoveCamera) {
                    pendingTimeSlotOpen = true;
                    mapViewModel.onLocationSelected(mapViewModel.getCurrentPlace());
                    showAddressSearch(views);
                } else {
                    pendingTimeSlotOpen = false;
                    serviceViewModel.showTyreSize(fm, views);
                }
                break;
            case ORDER_CHECKOUT:

                List<VehicleBM> selected = vehicleViewModel.selectedVehicles.getValue();

                // The checkout intent is built from userData and the vehicles currently selected,
                // which may be null.
                Intent intent = serviceViewModel.buildBookingIntent(userData, selected);

                openOrderCheckout(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the pending ratings and writes the same list back, then shows a rating dialog if any
     * are pending. A visible dialog is dismissed first so that only one is shown. If showing
     * throws, the exception is ignored and no dialog appears.
     */
    private void showRatingIfNeeded() {

        List<PendingRating> serviceList = AppRepository.UserSession.getPendingRatings();

        AppRepository.UserSession.setPendingRatings(serviceList);

        if (serviceList != null && serviceList.size() > 0) {
            try {
                if (ratingDialog != null && ratingDialog.isVisible()) {
                    ratingDialog.dismiss();
                }
                ratingDialog = new RatingViewDialog();
                ratingDialog.show(getSupportFragmentManager(), "rating");
            } catch (Exception e) {
            }
        }
    }

    /**
     * A non-zero count shows it as the badge text, for example "3", with the normal bell looping
     * (repeat count -1). Zero stops any running animation, hides the badge and plays the unread
     * bell once from progress 0.
     */
    private void updateNotificationBell() {

        try {

            int notificationUnreadCount = preferences.getNotificationsUnreadCount();

            if (notificationUnreadCount != 0) {
                getBinding().headerBinding.titleText.setVisibility(View.VISIBLE);
                getBinding().headerBinding.titleText.setText(String.valueOf(notificationUnreadCount));

                getBinding().headerBinding.loadingAnimation.setAnimation(R.raw.notification_bell_normal);
                getBinding().headerBinding.loadingAnimation.setRepeatCount(-1);

            } else {

                if (getBinding().headerBinding.loadingAnimation.isAnimating()) {
                    getBinding().headerBinding.loadingAnimation.clearAnimation();
                    getBinding().headerBinding.loadingAnimation.cancelAnimation();
                }
                getBinding().headerBinding.titleText.setVisibility(View.INVISIBLE);

                getBinding().headerBinding.loadingAnimation.setAnimation(R.raw.notification_bell_unread);
                getBinding().headerBinding.loadingAnimation.setRepeatCount(0);
                getBinding().headerBinding.loadingAnimation.setProgress(0.0F);
            }

            getBinding().headerBinding.loadingAnimation.playAnimation();
        } catch (Exception ex) {
        }
    }

    /**
     * The Koin dependencies are fetched before super.initialize. View models must be created
     * before the three observe* calls, which dereference them, and the deep-link dispatch in
     * showMenuOrHomeDrawer runs after the observers exist.
     */
    @Override
    protected void initialize() {

        source = Source.HOME;

        getAnalytics().initDefaults();

        addressResultReceiver = new AddressResultReceiver(new Handler(), this);

        preferences = org.koin.java.KoinJavaComponent.get(AppSettings.class);

        carWashRepository = org.koin.java.KoinJavaComponent.get(TrackingFlagCheck.class);

        oilChangeRepository = org.koin.java.KoinJavaComponent.get(AdsFlagCheck.class);

        batteryChangeRepository = org.koin.java.KoinJavaComponent.get(PrivacyFlagCheck.class);

        tyreChangeRepository = org.koin.java.KoinJavaComponent.get(NotificationFlagCheck.class);

        AppSettings.saveTokenId(this, "");

        super.initialize();

        initListeners();

        initViewModels();

        setupKeyboardListener();

        setupWatermarkAndAlerts();

        setupMap();

        observeViewModels();

        observeHomeViewModels();

        observeMapState();

        registerPushToken();

        showMenuOrHomeDrawer();

        checkForAppUpdate();

        // When the preference allows it, the named router service component is queried through
        // SdlReceiverBridge.
        if (preferences.isSdlAvailability()) {
            ComponentName componentName = new ComponentName("com.mena.customer", "com.jaldeza.SdlRouterService");
            SdlReceiverBridge.queryRouterService(this, componentName);
        }

    }

    /**
     * Sends the home custom analytics event for a profile built around the session phone number.
     */
    private void registerPushToken() {
        UserProfile profile = new UserProfile();
        profile.setPhone(AppRepository.UserSession.getPhone());
        profile.setPhotoUrl("uae");

        CustomEvent eventHome = AnalyticsEvents.buildHomeEvent(profile);

        getAnalytics().sendCustomEvent(eventHome);
    }

    /**
     * A screen saved in preferences is dispatched once and then cleared. Its callbacks either post
     * a UI action 200 ms later or set the restoreLastLocation or pendingVehicleSelection flags for
     * the vehicle-list and location callbacks to consume.
     */
    private void showMenuOrHomeDrawer() {
        MenuActionDispatcher dispatcher = new MenuActionDispatcher();

        String screen = preferences.getScreen();

        if (screen != null && !screen.isEmpty()) {

            dispatcher.dispatch(screen, this, userData, new MenuActionDispatcher.MenuActionListener() {


                @Override
                public void onRemindMe() {
                    new Handler().postDelayed(() -> refreshHomeFragments(false), 200);
                }

                @Override
                public void onDeals() {
                    new Handler().postDelayed(() -> openOffers(), 200);
                }

                @Override
                public void onCoordinates() {
                    restoreLastLocation = true;
                }

                @Override
                public void onTimeslot() {
                    pendingVehicleSelection = true;
                }

            });

            preferences.clearScreen();
        }
    }

    /**
     * Applies the fuel-reminder visibility to every attached HomeFragment.
     */
    private void refreshHomeFragments(boolean show) {
        for (Fragment fragment :
                getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).showFuelReminder(show);
            }
        }
    }

    /**
     * Clears the pending flag first so the restore runs only once. It needs saved service,
     * location and vehicle-id JSON, and stops on any empty string or null parse. The restored
     * selection takes the non-reorder path and opens the service sheet.
     */
    private void restoreSavedVehicleFlow() {

        pendingVehicleSelection = false;

        if (preferences.getSelectedService().isEmpty()) return;

        if (preferences.getSelectedLocation().isEmpty()) return;

        if (preferences.getSelectedVehicleIds().isEmpty()) return;

        // The saved location counts as confirmed, so later steps skip the confirm screen.
        shouldMoveCamera = false;

        Gson gson = new Gson();

        Service savedService = GsonInstrumentation.fromJson(gson, preferences.getSelectedService(), Service.class);

        PlaceBM place = GsonInstrumentation.fromJson(gson, preferences.getSelectedLocation(), PlaceBM.class);

        if (place == null) return;

        Type type = new TypeToken<List<String>>() {
        }.getType();

        ArrayList<String> ids = GsonInstrumentation.fromJson(gson, preferences.getSelectedVehicleIds(), type);

        if (ids == null) return;

        applyVehicleSelection(false, savedService, place, ids, preferences.getSelectedProductId());
    }

    /**
     * Error streams go through handleError. The other streams drive the loading dialog, camera,
     * search fragment, vehicle saving and availability results.
     */
    private void observeViewModels() {

        getViewModel().errorEvent.observe(this, this::onOrderError);

        getViewModel().unassignedPopup.observe(this, this::onUnassignedOrder);

        getViewModel().rescheduleRequested.observe(this, this::onRescheduleRequested);

        getViewModel().orderRescheduled.observe(this, this::onOrderRescheduled);

        serviceViewModel.errors.observe(this, this::onBoatError);

        mapViewModel.errorEvent.observe(this, this::onLocationError);

        vehicleViewModel.error.observe(this, this::onVehicleError);

        locationViewModel.errors.observe(this, this::onSearchError);

        locationViewModel.loading.observe(this, this::showLoadingDialog);

        mapViewModel.currentPlace.observe(this, this::onPlaceSelected);

        mapViewModel.draftPlace.observe(this, this::forwardPlaceToSearch);

        vehicleSelectionViewModel.isSaveEnabled.observe(this, this::onServiceSelectionChanged);

        vehicleViewModel.selectedVehicle.observe(this, this::registerVehicle);

        vehicleViewModel.isSubmitting.observe(this, this::onLoadingChanged);

        vehicleViewModel.allVehicles.observe(this, this::onVehicleListChanged);

        vehicleViewModel.selectedVehicles.observe(this, this::onVehiclesLoaded);

        locationViewModel.services.observe(this, this::onLocationPairChanged);

    }

    /**
     * Each call adds another observer, which replaces boatMarkers with a fresh map on each
     * emission.
     */
    private void observeBoats() {

        getViewModel().getBoats().observe(this, this::showBoatMarkers);

    }

    /**
     * Needs a non-null map, so it is called from onMapReady. LiveData delivers the latest zone
     * lists as soon as these observers are added.
     */
    private void setupMarkerAdapters() {
        vehicleMarkerAdapter = new DeliveryZoneOverlay(this, map, new ArrayList<>());
        serviceMarkerAdapter = new DeliveryZoneOverlay(this, map, new ArrayList<>());

        mapViewModel.deliveryZones.observe(this, this::onBoatListChanged);

        mapViewModel.serviceZones.observe(this, this::onServiceListChanged);
    }

    /**
     * Replaces flContent with the reschedule screen for the unassigned job, using the order detail
     * held by the dashboard view model. It needs a job id. On success the listener stores the new
     * slot and sets orderRescheduled, whose observer shows the confirmation.
     */
    private void showReschedule() {

        if (unassignedOrderPopup.getJobId() == null) return;

        OrderDetailPM pm = getViewModel().getOrderDetail();

        OrderRescheduleFragment fragment = OrderRescheduleFragment.newInstance(String.valueOf(unassignedOrderPopup.getJobId()), Service.FUEL, pm.getCwProductBM(), pm.getAddressPM().getLatLng(), pm.getVehicleInfo(), true);

        fragment.setListener(new OrderRescheduleFragment.Listener() {
            @Override
            public void onRescheduled(String date, String time, boolean isOnDemand, GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeEta, long l, long e) {
                scheduledDate = date;
                scheduledTime = time;
                onDemand = isOnDemand;
                MainActivity.this.realTimeEta = realTimeEta;
                getViewModel().orderRescheduled.setValue(Boolean.TRUE);
            }

            @Override
            public void onFailed(Throwable throwable) {
                handleError(throwable, Boolean.TRUE);
            }
        });

        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.flContent, fragment);

        transaction.addToBackStack("OrderRescheduleFragment");

        transaction.commit();

    }

    /**
     * Opens the cancellation-reason screen for the same job on the back stack. Its cancellation
     * callback takes no action.
     */
    private void showCancellationReason() {

        FragmentManager manager = getSupportFragmentManager();

        OrderCancellationReasonFragment fragment = OrderCancellationReasonFragment.newInstance(String.valueOf(unassignedOrderPopup.getJobId()), Service.FUEL, Source.HOME);

        fragment.setCancellationCallback(source -> {

        });

        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.flContent, fragment);

        transaction.addToBackStack("OrderCancellationReasonFragment");

        transaction.commit();

    }

    /**
     * Keeps the latest popup model so that the reschedule and cancellation screens can read its
     * job id.
     */
    private void onUnassignedOrder(UnassignedOrderPopupViewBM model) {

        if (model == null) return;

        unassignedOrderPopup = model;

        showUnassignedOrderPopup();

    }

    /**
     * A non-cancellable sheet. The reschedule and cancel buttons get labels only when the model
     * enables them. Primary leads to tracking for the job; secondary opens the cancellation-reason
     * screen.
     */
    private void showUnassignedOrderPopup() {
        if (unassignedOrderPopup == null) return;

        AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();

        dialog.setCloseVisible(true);

        dialog.setIconResId(R.drawable.ic_warning);

        dialog.setTitle(unassignedOrderPopup.getTitle());

        dialog.setDescription(unassignedOrderPopup.getBody());

        dialog.setCancelable(false);
        dialog.setCloseVisible(false);

        if (unassignedOrderPopup.getRescheduleButton()) {
            dialog.setPrimaryText(getString(R.string.reschedule_order));
        }

        if (unassignedOrderPopup.getCancelButton()) {
            dialog.setSecondaryText(getString(R.string.cancel_order));
        }

        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {

            @Override
            public void onPrimaryClicked() {

                dialog.dismiss();

                getViewModel().navigateToTracking(Service.FUEL, String.valueOf(unassignedOrderPopup.getJobId()));

            }

            @Override
            public void onSecondaryClicked() {

                dialog.dismiss();

                showCancellationReason();

            }
        });

        dialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());

    }

    /**
     * Acts only on true, and only while an unassigned-order popup model is held.
     */
    private void onRescheduleRequested(Boolean aBoolean) {

        if (!aBoolean) return;

        if (unassignedOrderPopup == null) return;

        showReschedule();

    }

    private void onOrderRescheduled(Boolean rescheduled) {

        if (!rescheduled) return;

        showScheduledDialog();

    }

    /**
     * Reformats scheduledDate from day-month-year digits into a short weekday and month label in
     * English. A parse failure leaves the date empty. The time shows the on-demand label only when
     * the order is on demand and an ETA exists; otherwise the chosen time is shown.
     */
    private void showScheduledDialog() {

        String date;

        try {

            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH);

            Date parsedDate = inputFormat.parse(scheduledDate);
            date = outputFormat.format(Objects.requireNonNull(parsedDate));

        } catch (ParseException e) {
            e.printStackTrace();

            date = "";
        }

        String time;

        if (onDemand && realTimeEta != null) {
            time = getString(R.string.on_demand);
        } else {
            time = scheduledTime;
        }

        AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();

        dialog.setIconResId(R.drawable.ic_success);

        dialog.setTitle(getString(R.string.your_order_has_been_scheduled));

        dialog.setDescription(getString(R.string.your_order_has_been_scheduled_description, date, time));

        dialog.setPrimaryText(getString(R.string.ok_text));

        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {

            @Override
            public void onPrimaryClicked() {

                dialog.dismiss();

            }

            @Override
            public void onSecondaryClicked() {

            }
        });

        dialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());

    }

    /**
     * With permission, it refreshes the map, checks location settings, enables the controls and
     * centres on the last fix if there is one. Without permission, it goes through the forced
     * permission request.
     */
    private void centerOnCurrentLocation() {
        if (locationHelper.hasLocationPermission()) {
            mapViewModel.shouldRefreshMap.setValue(Boolean.TRUE);
            locationHelper.checkLocationSettings();
            mapViewModel.isGpsEnabled.setValue(Boolean.TRUE);
            vehicleViewModel.isMultiSelect.setValue(Boolean.TRUE);
            locationViewModel.submitEnabled.setValue(Boolean.TRUE);
            if (currentLatLng == null) return;
            moveCamera(currentLatLng.latitude, currentLatLng.longitude);
        } else {
            requestLocation(true);
        }
    }

    /**
     * Undoes the out-of-area state. If a time slot is open, the content is shown again, the
     * previous place and its notes are restored and the controls are enabled. Otherwise the
     * controls stay disabled.
     */
    private void resetLocationState() {
        mapViewModel.isLocationDialogShown.setValue(Boolean.FALSE);
        locationViewModel.listLoaded.setValue(Boolean.FALSE);
        if (isTimeSlotShown()) {
            getBinding().contentFrame.setVisibility(View.VISIBLE);
            mapViewModel.restorePreviousPlace();
            mapViewModel.notesText.setValue(AppUtils.emptyIfNull(mapViewModel.getCurrentPlace().getNotes()));
            locationViewModel.listLoading.setValue(Boolean.TRUE);
            mapViewModel.isGpsEnabled.setValue(Boolean.TRUE);
            vehicleViewModel.isMultiSelect.setValue(Boolean.TRUE);
            locationViewModel.submitEnabled.setValue(Boolean.TRUE);
        } else {
            locationViewModel.listLoading.setValue(Boolean.FALSE);
            mapViewModel.isGpsEnabled.setValue(Boolean.FALSE);
            vehicleViewModel.isMultiSelect.setValue(Boolean.FALSE);
            locationViewModel.submitEnabled.setValue(Boolean.FALSE);
        }
    }

    /**
     * Posted 500 ms after a reorder restore. The non-reorder path uses showServiceSheet, which
     * sets isSubmitting instead.
     */
    private void showTimeSlotSheet() {
        serviceViewModel.isLoading.setValue(Boolean.TRUE);
    }

    /**
     * Opening confirm-location counts as confirming, so shouldMoveCamera is cleared. The watermark
     * is lifted 250 dp to stay clear of the sheet.
     */
    private void showAddressSearch(View[] views) {
        shouldMoveCamera = false;
        addressViewModel.showConfirmLocation(getSupportFragmentManager(), mapViewModel.getCurrentPlace(), "home_page", true, views);
        onItemSelected(AnimationUtils2.dpToPx(this, 250.0F));
    }

    private void showServiceSheet() {
        serviceViewModel.isSubmitting.setValue(Boolean.TRUE);
    }

    /**
     * Treats the keyboard as open when more than 15 % of the root height is hidden. For example,
     * with a height of 2000 and r.bottom at 1500, 500 is more than 300, so it is open. The result
     * is pushed to isSearching on every layout pass.
     */
    private void onKeyboardLayoutChanged(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        int screenHeight = rootView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;

        if (keypadHeight > screenHeight * 0.15) { // keyboard is open
            if (!keyboardVisible) {
                keyboardVisible = true;
            }
        } else { // keyboard is closed
            if (keyboardVisible) {
                keyboardVisible = false;
            }
        }

        mapViewModel.isSearching.setValue(keyboardVisible);
    }

    /**
     * Marks as selected exactly the vehicles whose ids are listed; for example ids ["12"] with
     * vehicles 12 and 15 selects only 12. If none match, the restore is abandoned and the map
     * centres on the device. Otherwise it sets the place, service and product, publishes the
     * vehicles, and 500 ms later opens the time-slot or service sheet depending on fromReorder.
     */
    private void applyVehicleSelection(
            boolean fromReorder,
            Service service,
            PlaceBM place,
            ArrayList<String> ids,
            String productId
    ) {

        List<VehicleBM> allVehicles = vehicleViewModel.getAllVehiclesOrEmpty();

        boolean found = false;

        for (VehicleBM vehicle : allVehicles) {

            vehicle.setSelected(false);

            if (!ids.contains(vehicle.getVehicleId().toString())) continue;

            vehicle.setSelected(true);

            found = true;

        }

        if (!found) {

            pendingVehicleSelection = false;

            centerOnCurrentLocation();
            return;
        }


        mapViewModel.selectPlace(place);

        serviceViewModel.setSelectedService(service);

        switch (service) {
            case CAR_WASH:
            case BATTERY_CHANGE:
            case TYRE_CHANGE:
                // productId must not be null; an empty string means no product is preselected.
                if (!productId.equals("")) {

                    serviceViewModel.setSelectedEngine(productId);

                }
                break;
            case OIL_CHANGE: {

                serviceViewModel.setSelectedEngine(productId);

                // Oil change also restores the saved engine size JSON onto the selected service,
                // when it parses.
                EngineSizeBM engineSizeBM = GsonInstrumentation.fromJson(new Gson(), preferences.getSelectedEngineSize(), EngineSizeBM.class);

                if (engineSizeBM != null) {

                    serviceViewModel.getSelectedService().setEngineSize(engineSizeBM);

                }
                break;
            }
            default:
                break;
        }

        vehicleViewModel.setVehicles(allVehicles);

        if (fromReorder) {

            new Handler().postDelayed(this::showTimeSlotSheet, 500);

        } else {

            new Handler().postDelayed(this::showServiceSheet, 500);

        }

    }

    /**
     * Used at most once: the saved position is cleared after it is read. An empty preference, a
     * null parse, or a latitude or longitude of exactly 0.0 is treated as nothing saved. After 700
     * ms the camera moves there and fuel is selected.
     */
    private void restoreSavedLocation() {

        mapViewModel.isLoading.setValue(Boolean.FALSE);

        restoreLastLocation = false;

        if (preferences.getLatLng().equalsIgnoreCase("")) return;

        Gson gson = new Gson();

        LatLng savedLatLng = GsonInstrumentation.fromJson(gson, preferences.getLatLng(), LatLng.class);

        if (savedLatLng == null) return;

        if (savedLatLng.latitude == 0.0) return;

        if (savedLatLng.longitude == 0.0) return;

        // Set only once a usable position exists. Location fixes stay ignored until
        // resetServiceSheet clears this flag, and that only runs after the delayed selectService.
        skipLocationCallback = true;

        shouldMoveCamera = false;

        new Handler().postDelayed(() -> {

            onRestoredLocation(savedLatLng);

        }, 700);

        preferences.clearLatLng();

        mapViewModel.shouldRefreshMap.setValue(Boolean.FALSE);

    }

    /**
     * selectService in turn schedules resetServiceSheet, which lets location fixes through again.
     */
    private void onRestoredLocation(LatLng savedLatLng) {
        moveCamera(savedLatLng.latitude, savedLatLng.longitude);

        selectService(Service.FUEL);
    }

    /**
     * The four update* wrappers differ only in which point is sent. Each is passed to runWhenReady
     * by its caller.
     */
    private void updateMapForVehicle(boolean isInsideZone) {
        locationViewModel.update(isInsideZone, selectedLatLng, vehicleId, false);
    }

    /**
     * A null value is ignored; true shows the shared loading dialog and false dismisses it.
     */
    private void onLoadingChanged(Boolean visible) {

        if (visible == null) return;

        if (visible) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }

    }

    private void onOrderError(Throwable throwable) {

        handleError(throwable, Boolean.TRUE);

    }

    private void onBoatError(Throwable throwable) {

        handleError(throwable, Boolean.TRUE);

    }

    private void onVehicleError(Throwable throwable) {

        handleError(throwable, Boolean.TRUE);

    }

    /**
     * A committed place moves the pin and the camera. The place itself must not be null; a null
     * LatLng is ignored.
     */
    private void onPlaceSelected(PlaceBM value) {
        if (value.getLatLng() == null) return;
        LatLng latlng = value.getLatLng();
        selectedLatLng = latlng;
        moveCamera(latlng.latitude, latlng.longitude);
    }

    /**
     * The draft place is forwarded only while the search screen is in flContent.
     */
    private void forwardPlaceToSearch(PlaceBM value) {
        if (value == null || value.getLatLng() == null) return;

        Fragment currentFragment = getSupportFragmentManager()
                .findFragmentById(R.id.flContent);

        if (currentFragment instanceof SearchLocationFragment) {
            SearchLocationFragment searchFragment =
                    (SearchLocationFragment) currentFragment;

            searchFragment.updateCurrentPlace(value);
        }
    }

    /**
     * When the vehicle form reports true, the new vehicle is added for the service selected at
     * this moment.
     */
    private void onServiceSelectionChanged(Boolean isSaving) {
        if (!isSaving) return;

        Service service = serviceViewModel.getSelectedService();

        runWhenReady(() -> loadVehicleSelection(service));
    }

    /**
     * Empty or null lists are skipped, so the overlay keeps its previous zones.
     */
    private void onServiceListChanged(List zones) {

        if (zones == null || zones.isEmpty()) return;

        serviceMarkerAdapter.setZones(zones);
    }

    private void onBoatListChanged(List zones) {

        if (zones == null || zones.isEmpty()) return;

        vehicleMarkerAdapter.setZones(zones);
    }

    /**
     * A saved vehicle flow waits until the map has stopped loading, which requires isLoading to be
     * non-null. Otherwise a pending saved location is restored.
     */
    private void onVehicleListChanged(List vehicles) {

        if (pendingVehicleSelection && !mapViewModel.isLoading.getValue()) {

            restoreSavedVehicleFlow();

        } else if (restoreLastLocation) {

            restoreSavedLocation();

        }

    }

    private void onLocationError(Throwable throwable) {

        handleError(throwable, Boolean.TRUE);

    }

    private void onSearchError(Throwable throwable) {

        handleError(throwable, Boolean.TRUE);

    }

    /**
     * Coordinates arrive as strings, and Double.parseDouble throws on a value that is not numeric.
     */
    private void showBoatMarkers(List<BoatBusinessModel> boatBusinessModels) {
        boatMarkers = new HashMap<>();

        int index = 0;

        for (BoatBusinessModel model : boatBusinessModels) {

            double lat = Double.parseDouble(model.getCoordinates().getLat());

            double lng = Double.parseDouble(model.getCoordinates().getLng());

            addBoatMarker(lat, lng, model.getFullName(), index);

            index++;

        }
    }

    private void addBoatMarker(double lat, double lng, String title, int index) {
        Marker marker = mapHelper.addMarker(this, lat, lng, title, "boat", R.drawable.ic_c_boat_pin);
        boatMarkers.put("" + index, marker);
    }

    /**
     * Vehicle-form navigation. CLOSE pops to pendingCloseTarget, so closing the form returns to
     * the open service step rather than home. SELECT_MAKE also logs two analytics events and
     * passes the current vehicle count.
     */
    private void handleVehicleSelectionEvent(VehicleFormViewModel.NavigationEvent event) {

        if (event == null) return;
        FragmentManager fm = getSupportFragmentManager();
        View[] views = event.getSharedElements();
        switch (event.getScreen()) {
            case CLOSE:
                vehicleSelectionViewModel.popBackStackTo(fm, pendingCloseTarget);
                break;
            case SELECT_MAKE: {
                BranchEvent addVehicleEvent = EventFactory.vehicleAddTapped("home_page");
                getAnalytics().trackEvent(addVehicleEvent);
                BranchEvent selectMakeEvent = EventFactory.selectMakeViewed("home_page");
                getAnalytics().trackEvent(selectMakeEvent);
                vehicleSelectionViewModel.showMakeScreen(fm, vehicleViewModel.getAllVehiclesOrEmpty().size(), serviceViewModel.getSelectedService(), views);
                break;
            }
            case SELECT_MODEL:
                vehicleSelectionViewModel.showModelScreen(fm, views);
                break;
            case SELECT_COLOR:
                vehicleSelectionViewModel.showColorScreen(fm, views);
                break;
            case PLATE_DETAILS:
                vehicleSelectionViewModel.showPlateDetailsScreen(fm, views);
                break;
            case VEHICLE_NAME:
                vehicleSelectionViewModel.showVehicleNameScreen(fm, views);
                break;
            case FUEL_TYPE:
                vehicleSelectionViewModel.showFuelTypeScreen(fm, views);
                break;
            default:
                break;
        }
    }

    /**
     * Called after a vehicle is registered, to close the form.
     */
    private void closeVehicleSelection() {
        vehicleSelectionViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.CLOSE));
    }

    /**
     * Writes source into the given intent and then copies all of its extras into the checkout
     * intent. The caller's intent is therefore changed too. Result code 576 is handled in
     * onActivityResult.
     */
    private void openOrderCheckout(Intent intent) {

        Intent i = new Intent(this, OrderCheckoutActivity.class);

        intent.putExtra(Source.class.getName(), source);

        i.putExtras(intent);

        startActivityForResult(i, 576);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    private void showLoadingDialog(Boolean visible) {
        if (visible) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }
    }

    /**
     * Logs the vehicle-added events and then closes the form.
     */
    private void registerVehicle(VehicleBM vehicle) {
        UserProfile profile = new UserProfile();
        profile.setPhone(AppRepository.UserSession.getPhone());
        profile.setPhotoUrl("uae");
        CustomEvent eventRegisterVehicle = AnalyticsEvents.buildVehicleAddedEvent(profile);
        getAnalytics().sendCustomEvent(eventRegisterVehicle);
        BranchEvent eventVehicleAdded = EventFactory.vehicleAdded(vehicle, "home_page");
        getAnalytics().trackEvent(eventVehicleAdded);
        closeVehicleSelection();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        MapUtils.notifyMapClick(this, latLng);
    }

    @Override
    public void onCameraMoveStarted() {
        MapUtils.notifyMapLoaded(this);
    }

    /**
     * Removes every boat pin from the map before the keys are dropped. Each stored marker must be
     * non-null.
     */
    private void clearBoatMarkers() {
        if (boatMarkers != null && boatMarkers.size() > 0) {
            for (String uniqueKey : boatMarkers.keySet()) {
                Objects.requireNonNull(boatMarkers.get(uniqueKey)).remove();
            }
            boatMarkers.clear();
            boatMarkers = new HashMap<>();
        }
    }

    /**
     * Zero selected vehicles queries with an empty vehicle id, and one selected vehicle queries
     * with its id. With two or more, vehicleId stays empty and no query is made. Both queries need
     * the zone overlay.
     */
    private void onVehiclesLoaded(List<VehicleBM> vehicles) {

        vehicleId = "";

        if (vehicleViewModel.getSelectedVehiclesOrEmpty().size() == 0) {
            if (vehicleMarkerAdapter == null) return;
            boolean isInside = vehicleMarkerAdapter.isInsideAnyZone(selectedLatLng);
            runWhenReady(() -> updateMapForVehicle(isInside));
        } else if (vehicleViewModel.getSelectedVehiclesOrEmpty().size() == 1) {

            vehicleId = String.valueOf(((VehicleBM) vehicleViewModel.getSelectedVehiclesOrEmpty().get(0)).getVehicleId());

            if (vehicleMarkerAdapter == null) return;
            boolean isInside = vehicleMarkerAdapter.isInsideAnyZone(selectedLatLng);
            runWhenReady(() -> updateMapForVehicleSelection(isInside));
        }

    }

    private void updateMapForVehicleSelection(boolean isInside) {
        locationViewModel.update(isInside, selectedLatLng, vehicleId, false);
    }

    private void updateMapForPlace(boolean isInside, LatLng target) {
        locationViewModel.update(isInside, target, vehicleId, false);
    }

    private void updateMapForLocation(boolean isInside, LatLng target) {
        locationViewModel.update(isInside, target, vehicleId, false);
    }

    /**
     * Used as the map-loaded callback from the last branch of onLocationChanged.
     */
    private void moveToCurrentLatLng() {
        if (currentLatLng == null) return;
        moveCamera(currentLatLng.latitude, currentLatLng.longitude);
    }

    /**
     * Disables the controls and marks the dialog as shown, and hides the content frame while a
     * time slot is open. It then shows a non-cancellable dialog whose "view" button opens the
     * covered-area map.
     */
    private void showOutOfServiceArea(LatLng latlng) {
        mapViewModel.isGpsEnabled.setValue(Boolean.FALSE);
        vehicleViewModel.isMultiSelect.setValue(Boolean.FALSE);
        locationViewModel.submitEnabled.setValue(Boolean.FALSE);
        mapViewModel.isLocationDialogShown.setValue(Boolean.TRUE);
        locationViewModel.listLoaded.setValue(Boolean.TRUE);

        if (isTimeSlotShown()) getBinding().contentFrame.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BlueTextAlertDialogTheme).setTitle(R.string.not_service_area).setMessage(R.string.out_of_service_area_msg).setPositiveButton(R.string.view, (dialog, which) -> onViewServiceAreaClick(dialog, which)).setCancelable(false);


        if (isTimeSlotShown() && (serviceViewModel.getSelectedService() == Service.CAR_WASH || serviceViewModel.getSelectedService() == Service.OIL_CHANGE || serviceViewModel.getSelectedService() == Service.BATTERY_CHANGE) || serviceViewModel.getSelectedService() == Service.TYRE_CHANGE) {
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> onCancelOutOfArea(dialog, which)).create().show();
        } else {
            // This branch also offers "notify me" for the location passed in.
            builder.setNeutralButton(R.string.cancel, (dialog, which) -> onDismissOutOfArea(dialog, which)).setNegativeButton(R.string.notify_me, (dialog, which) -> onNotifyMeClick(latlng, dialog, which)).create().show();
        }
    }

    /**
     * Toggles the oil-change flag and goes back; unless back lands on a time slot, it continues to
     * the engine choice.
     */
    private void onOilChangeOverviewClick(View view) {
        oilChangeRepository.toggle();
        onBackPressed();

        if (isTimeSlotShown()) return;

        serviceViewModel.setSelectedTyre("home_page");

        serviceViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(BookingViewModel.Destination.OIL_CHANGE_CHOOSE_ENGINE));
    }

    private void toggleMapType() {
        if (map == null) return;
        // Switches between normal and hybrid; any other map type goes to normal.
        map.setMapType(map.getMapType() == GoogleMap.MAP_TYPE_NORMAL ? GoogleMap.MAP_TYPE_HYBRID : GoogleMap.MAP_TYPE_NORMAL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        locationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fixes are dropped while skipLocationCallback is set or a side trip is open, and after
     * clearing loading while a time slot is showing. Otherwise it marks the point, zone-checks it
     * and re-queries availability unless the user is editing. It then restores a saved vehicle
     * flow or location, or snaps to a saved place within range. If none applies, it records the
     * fix and centres on it once the map loads.
     */
    @Override
    public void onLocationChanged(Location location) {

        if (skipLocationCallback) return;

        if (pendingCloseTarget > 0) {
            return;
        }

        mapViewModel.isLoading.setValue(Boolean.FALSE);

        if (isTimeSlotShown()) return;

        LatLng current = new LatLng(location.getLatitude(), location.getLongitude());

        PlaceBM savedPlace = findNearestPlace(current);

        mapViewModel.onMapTapped(current);

        mapHelper.setMyLocationEnabled(this, Boolean.TRUE);

        mapHelper.setZoomControlsEnabled(Boolean.FALSE);

        boolean isInsideZone = vehicleMarkerAdapter != null && vehicleMarkerAdapter.isInsideAnyZone(current);

        if (!mapViewModel.isEditing()) {
            runWhenReady(() -> updateMapForLocation(isInsideZone, current));
        }

        if (pendingVehicleSelection && vehicleViewModel.allVehicles.getValue() != null && vehicleViewModel.allVehicles.getValue().size() > 0) {

            restoreSavedVehicleFlow();

        } else if (restoreLastLocation) {

            restoreSavedLocation();

        } else if (savedPlace != null) {
            mapViewModel.selectPlaceWithTitle(savedPlace, savedPlace.getName());
        } else {
            currentLatLng = new LatLng(current.latitude, current.longitude);
            selectedLatLng = new LatLng(current.latitude, current.longitude);
            if (map == null) return;
            map.setOnMapLoadedCallback(() -> moveToCurrentLatLng());
        }
    }

    @Override
    public void onPermissionGranted() {
        mapViewModel.shouldRefreshMap.setValue(Boolean.TRUE);
    }

    @Override
    public void onPermissionDenied() {
        hideLoadingState();
    }

    /**
     * Does nothing without Play services or once a fix exists. A held permission clears the stored
     * "required" flag. While that flag is set, only a forced call shows the settings rationale,
     * and loading ends either way; otherwise permission is requested.
     */
    private void requestLocation(boolean force) {
        if (!locationHelper.checkPlayServices()) return;
        if (currentLatLng != null) return;
        if (locationHelper.hasLocationPermission()) preferences.setLocationPermissionRequired(false);
        if (preferences.isLocationPermissionRequired()) {
            if (force)
                locationHelper.showLocationRationale((dialog, which) -> onOpenSettingsClick(dialog, which));
            hideLoadingState();
        } else {
            locationHelper.requestPermissions();
        }
    }

    /**
     * The first "never ask again" report only records the flag. Later reports check the location
     * settings when permission is in fact held. Loading ends in both cases.
     */
    @Override
    public void onPermissionNeverAskAgain() {
        if (!preferences.isLocationPermissionRequired()) {
            preferences.setLocationPermissionRequired(true);
        } else if (locationHelper.hasLocationPermission()) {
            locationHelper.checkLocationSettings();
        }
        hideLoadingState();
    }

    /**
     * Queues reverse geocoding with a fixed job id of 99. The service reads the receiver under the
     * long extra key and the coordinates under "lat" and "lng".
     */
    private void startAddressGeocode(LatLng latLng) {
        Intent intent = new Intent();
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", addressResultReceiver);
        intent.putExtra("lat", latLng.latitude);
        intent.putExtra("lng", latLng.longitude);
        JobIntentService.enqueueWork(this, GeocodeBackgroundService.class, 99, intent);
    }

    /**
     * Picks the closest saved place within 1000 m. For example, places at 400 m and 900 m give the
     * 400 m one, while a lone place at 1200 m gives null. A tie goes to the later place because of
     * <=. The match's title is replaced by its description.
     */
    @Nullable
    private PlaceBM findNearestPlace(LatLng latLng) {

        Gson gson = new Gson();

        String defaultLocation = AppSettings.getSavedLocation(this);

        if (defaultLocation.isEmpty()) return null;
        if (latLng == null) return null;

        Type type = new TypeToken<List<PlaceBM>>() {
        }.getType();

        List<PlaceBM> defaultLocations = GsonInstrumentation.fromJson(gson, defaultLocation, type);

        final float ZONE_RADIUS_METERS = 1000f;

        float lowestDiff = ZONE_RADIUS_METERS;

        PlaceBM matched = null;

        for (PlaceBM place : defaultLocations) {

            if (place.getLatLng() == null) continue;

            float diff = AppUtils.distanceMeters(latLng, place.getLatLng());

            if (diff <= ZONE_RADIUS_METERS && diff <= lowestDiff) {

                lowestDiff = diff;

                matched = place;

            }

        }

        if (matched != null) matched.setTitle(matched.getDescription());

        return matched;
    }

    /**
     * Centres on the tapped marker as a chosen point. Returning true consumes the click, so the
     * map's default marker behaviour does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        LatLng clicked = marker.getPosition();

        mapViewModel.onMapMoved(clicked);

        locationViewModel.listLoading.setValue(Boolean.TRUE);

        mapViewModel.isGpsEnabled.setValue(Boolean.TRUE);

        vehicleViewModel.isMultiSelect.setValue(Boolean.TRUE);

        locationViewModel.submitEnabled.setValue(Boolean.TRUE);

        moveCamera(clicked.latitude, clicked.longitude);

        marker.hideInfoWindow();

        return true;
    }

    /**
     * map has to be assigned before the overlays are built from it, and boat pins are drawn last.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        onMapReady2(googleMap);
        setupMarkerAdapters();
        observeBoats();
    }

    /**
     * Applies the raw map style, the default zoom, the my-location layer and UI settings with all
     * three options off.
     */
    private void onMapReady2(GoogleMap googleMap) {
        map = googleMap;
        mapHelper.moveToPlace(this, R.raw.map_style);
        mapHelper.moveToDefaultZoom();
        mapHelper.setMyLocationEnabled(this, Boolean.TRUE);
        mapHelper.applyUiSettings(this, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
    }

    /**
     * Moves the view tagged "GoogleWatermark" to a 16 dp left margin and the given bottom margin,
     * for example 250 when the confirm screen opens. It does nothing in full-screen mode or when
     * the view is absent.
     */
    @Override
    public void onItemSelected(int dpValue) {

        if (fullScreenMap) return;

        View fragmentContainer = getBinding().fragmentContainer.findViewWithTag("GoogleWatermark");

        if (fragmentContainer == null) return;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragmentContainer.getLayoutParams();

        params.setMargins(AnimationUtils2.dpToPx(this, 16.0F), params.topMargin, params.rightMargin, dpValue);

        fragmentContainer.setLayoutParams(params);
    }

    /**
     * Reads the activity's own intent rather than the bundle argument, and leaves userData unset
     * when there are no extras.
     */
    @Override
    protected void readIntentExtras(@Nullable Bundle bundle) {
        if (getIntent().getExtras() == null) return;
        userData = (UserData) getIntent().getExtras().getSerializable(UserData.class.getName());
        sourceTag = getIntent().getExtras().getString("source");
    }

    @NonNull
    @Override
    protected Class getViewModelClass() {
        return DashboardViewModel.class;
    }

    /**
     * Handles results by request code: 576 is checkout, 571 order tracking, 574 the side menu and
     * 583 the update flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 576) {
            if (resultCode == RESULT_OK) {
                // After a successful checkout the service flow is cleared. Tracking opens only
                // when both the service id and the job id are returned.
                popBackStackIfNeeded();
                if (data != null && data.hasExtra("serviceId") && data.hasExtra("job_id")) {
                    openOrderTracking(data);
                }
            }
        } else if (requestCode == 571) {
            if (resultCode == RESULT_OK && data != null) {

                OrderUpdateState updateState = (OrderUpdateState) data.getSerializableExtra(OrderUpdateState.class.getName());

                if (updateState == null) {
                    return;
                }

                switch (updateState) {
                    case REORDER:
                        handleReorderIntent(data);
                        break;
                    case UP_SELLING_CAR_WASH_ORDER:
                        source = (Source) data.getSerializableExtra(Source.class.getName());
                        handleUpSellingIntent(data);
                        break;
                    case UP_SELLING_CAR_WASH:
                        source = (Source) data.getSerializableExtra(Source.class.getName());
                        openOrderCheckout(data);
                        break;
                    default:
                        break;
                }

            }
        } else if (requestCode == 574) {
            if (resultCode == RESULT_OK && data != null) {
                boolean openFuelReminder = data.getBooleanExtra("should_open_fuel_reminder", false);
                if (openFuelReminder) {
                    refreshHomeFragments(true);
                } else {
                    // A side-menu result without the fuel-reminder flag is read as a reorder.
                    handleReorderIntent(data);
                }
            }
        } else if (requestCode == 583) {
            if (resultCode != RESULT_OK) {
                Log.d("InAppUpdate", "Update flow failed! Result code: " + resultCode);
            }
        }

    }

    /**
     * Up-selling reuses the returned place and vehicle ids and has no preselected product.
     */
    private void handleUpSellingIntent(Intent data) {

        Service service = (Service) data.getSerializableExtra(Service.class.getName());
        PlaceBM address = (PlaceBM) data.getSerializableExtra(PlaceBM.class.getName());
        ArrayList<String> ids = data.getStringArrayListExtra("vehicle_ids");

        if (ids == null) return;
        applyVehicleSelection(false, service, address, ids, "");
    }

    /**
     * Turns the tracked order's address into a place and replays it as a reorder. It needs the
     * address and vehicle ids, and carries over the product id and notes when present. getNotes
     * must not be null.
     */
    private void handleReorderIntent(Intent data) {

        Service service = (Service) data.getSerializableExtra(Service.class.getName());
        AddressPM address = (AddressPM) data.getSerializableExtra(AddressPM.class.getName());
        if (address == null) return;

        ArrayList<String> ids = data.getStringArrayListExtra("vehicle_ids");
        if (ids == null) return;

        String productId = "";

        if (data.hasExtra("cw_product_id")) {

            productId = data.getStringExtra("cw_product_id");

        }

        PlaceBM selectedPlace = new PlaceBM();

        selectedPlace.setLatitude(address.getLat());
        selectedPlace.setLongitude(address.getLng());
        selectedPlace.setTitle(address.getAddress());
        selectedPlace.setDescription(address.getAddress());

        if (!address.getNotes().isEmpty()) {
            selectedPlace.setNotes(address.getNotes());
        }

        applyVehicleSelection(true, service, selectedPlace, ids, productId);
    }

    /**
     * Clears the out-of-area state before sending the notify-me request for the location that was
     * tested.
     */
    private void onNotifyMeClick(LatLng zoneLatLng, DialogInterface dialogInterface, int i) {
        resetLocationState();

        notifyMeWhenAvailable(zoneLatLng);
    }

    private void notifyMeWhenAvailable(LatLng latLng) {

        getViewModel().checkOutOfServiceArea(latLng).observe(this, this::handleNotifyMeResult);

    }

    private void onCancelOutOfArea(DialogInterface dialogInterface, int i) {
        resetLocationState();
        dialogInterface.cancel();
    }

    private void onDismissOutOfArea(DialogInterface dialogInterface, int i) {

        resetLocationState();

        dialogInterface.cancel();

    }

    private void onViewServiceAreaClick(DialogInterface dialogInterface, int i) {
        enterFullScreenMap();
    }

    /**
     * Only the positive button opens this app's system settings page.
     */
    private void onOpenSettingsClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {

            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));

            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateNotificationBell();

        LocalBroadcastManager.getInstance(this).registerReceiver(unreadNotificationReceiver, new IntentFilter("unreadnotification"));

        // Refreshes vehicles on resume while the view model exists.
        if (vehicleViewModel != null && firstResume) {
            vehicleViewModel.refresh();
        } else {
            firstResume = true;
        }

        // Any vendor debts on userData reopen the pending-payment screen on each resume.
        if (userData != null && userData.getData().getVendorDebts().size() > 0) {
            openPendingPayment();
        }

        // The flag is cleared first so that a pending update check runs once.
        if (setupPending) {
            setupPending = false;
            checkForAppUpdate();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks for location without the rationale dialog, and not while a time slot is open.
        if (!isTimeSlotShown()) {
            requestLocation(false);
        }
    }

    private void openOffers() {
        Bundle b = new Bundle();
        b.putSerializable("source", "branch");
        Intent intent = new Intent(this, OffersActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unreadNotificationReceiver);
        super.onPause();
    }

    /**
     * Back closes full-screen mode first. Otherwise an expanded home sheet is collapsed, a time
     * slot closes the whole flow, and a reschedule screen may keep the back press. Other cases use
     * the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (fullScreenMap) {
            exitFullScreenMap();
        } else {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flContent);
            if (currentFragment instanceof HomeFragment) {
                if (((HomeFragment) currentFragment).collapseSheetIfExpanded()) return;
            } else if (currentFragment instanceof TimeSlotFragment) {
                serviceViewModel.popBackStackTo(getSupportFragmentManager(), 0);
                return;
            } else if (currentFragment instanceof OrderRescheduleFragment) {
                if (((OrderRescheduleFragment) currentFragment).canCancel()) return;
            }
            super.onBackPressed();
        }
    }

    private void openNotifications() {

        Intent intent = new Intent(this, NotificationActivity.class);

        Bundle bundle = new Bundle();

        bundle.putSerializable(UserData.class.getName(), userData);

        intent.putExtras(bundle);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    /**
     * Opens notifications with userData using the same slide-up transition as openNotifications.
     */
    @OnClick
    public void onNotificationClick() {

        Intent intent = new Intent(this, NotificationActivity.class);

        Bundle bundle = new Bundle();

        bundle.putSerializable(UserData.class.getName(), userData);

        intent.putExtras(bundle);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    /**
     * The result comes back under code 571.
     */
    private void openOrderTracking(Intent data) {

        Intent intent = new Intent(this, OrderTrackingActivity.class);

        intent.putExtras(data);

        startActivityForResult(intent, 571);

    }

    /**
     * Pops down to and including the first entry, so a stack of three entries ends empty.
     */
    private void popBackStackIfNeeded() {

        FragmentManager fm = getSupportFragmentManager();

        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }

}

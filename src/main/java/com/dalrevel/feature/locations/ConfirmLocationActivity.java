/*
 * Lets the user confirm a chosen place on a Google map and returns it only when it falls inside a
 * delivery zone. readIntentExtras stores the incoming PlaceBM, then initialize gets the two view
 * models, seeds selectedLatLng from that place, attaches the map and wires the observers. Once
 * onMapReady runs, the map is stored, the zone overlay is created and the camera moves to the
 * place. A CLOSE navigation event checks the current place against the zones. Inside a zone, the
 * place goes back to the caller; outside, a dialog offers to show the zones (out-of-service mode,
 * undone by back), cancel, or request a notify-me call.
 */
package com.dalrevel.feature.locations;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.JobIntentService;

import app.core.result.Resource;
import app.models.map.PlaceBM;

import com.dalrevel.databinding.FragmentContainerBinding;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.DeliveryZoneOverlay;
import com.dalrevel.helper.AnimationUtils2;
import com.dalrevel.helper.LocationHelper;
import com.dalrevel.helper.PermissionCallbacks;
import com.dalrevel.util.map.AddressResultReceiver;
import com.dalrevel.util.map.IndexCallback;
import com.dalrevel.util.map.LocationCallback;
import com.dalrevel.util.map.MapController;
import com.dalrevel.util.map.MapEventListener;
import com.dalrevel.util.map.MapUtils;
import com.dalrevel.service.GeocodeBackgroundService;
import com.dalrevel.structure.BaseActivity2;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Several of the implemented callbacks are only forwarded to the view models or to helper
 * utilities instead of being handled here.
 */
public class ConfirmLocationActivity extends BaseActivity2<FragmentContainerBinding, GeocodeViewModel> implements MapEventListener, IndexCallback, LocationHelper.LocationHelperListener, LocationCallback {
    private PlaceBM placeExtra;
    private GoogleMap googleMap;
    private MapController mapHelper;
    /**
     * Recomputed on every global layout pass and then pushed into confirmViewModel.isSearching.
     */
    private boolean keyboardVisible = false;
    /**
     * True while the zones are shown after "view" is pressed. It blocks onItemSelected margin
     * changes and selectedLatLng updates, and it makes back restore the map instead of leaving.
     */
    private boolean outOfServiceMode = false;
    /**
     * Null until onMapReady calls setupAdapter; onSaveAction ignores CLOSE events while it is
     * still null.
     */
    private DeliveryZoneOverlay suggestionAdapter;
    /**
     * The point that restoreMapView returns to and that notify-me requests use; applyPlace and
     * onMyLocationButtonClick change it later.
     */
    private LatLng selectedLatLng;
    /**
     * Last fix from onLocationChanged; while it is null, moveToDeviceLocation does nothing and the
     * title stays as it is.
     */
    private LatLng deviceLatLng;
    /**
     * Built with this activity, which implements LocationCallback and forwards onLocationResolved
     * to confirmViewModel.
     */
    private AddressResultReceiver resultReceiver;
    private LocationViewModel confirmViewModel;
    private LocationNavigator saveViewModel;

    @NonNull
    @Override
    protected Class<GeocodeViewModel> getViewModelClass() {
        return GeocodeViewModel.class;
    }

    @Override
    public void onLocationResolved(LatLng position, String address, String city, String area) {
        confirmViewModel.onLocationResolved(position, address, city, area);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_location;
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Initialize ViewModels
        saveViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, LocationNavigator.class);
        // onStart runs here, before setupObservers hands the extra to this view model and reads
        // its current place.
        confirmViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, LocationViewModel.class);
        confirmViewModel.onStart();

        // Initialize result receiver and set initial location
        resultReceiver = new AddressResultReceiver(new Handler(), this);
        // placeExtra must already be set by readIntentExtras. Without the intent extra this
        // dereference throws.
        selectedLatLng = placeExtra.getLatLng();

        // Setup UI components
        registerLayoutListener();
        initMap();
        setupObservers();
    }

    /**
     * Resets isLocationDialogShown; each path out of the out-of-service dialog except "view" calls
     * it, and restoreMapView does as well.
     */
    private void clearSelectionFlag() {
        confirmViewModel.isLocationDialogShown.setValue(false);
    }

    private void setupObservers() {
        // Runs before getCurrentPlace on the next line, so the confirm UI is shown after the extra
        // has been handed to the view model.
        confirmViewModel.onLocationSelected(placeExtra);
        saveViewModel.showConfirmLocation(getSupportFragmentManager(), confirmViewModel.getCurrentPlace(), "saved_location", false);
        saveViewModel.navigationEvent.observe(this, this::onSaveAction);
        confirmViewModel.currentPlace.observe(this, this::applyPlace);
    }

    @Override
    protected void readIntentExtras(@Nullable Bundle savedInstanceState) {
        super.readIntentExtras(savedInstanceState);
        // The same PlaceBM class-name key carries the result back in onSaveAction; the value is
        // null when the extra is absent.
        placeExtra = (PlaceBM) getIntent().getSerializableExtra(PlaceBM.class.getName());
    }

    /**
     * Each call enqueues one reverse-geocode job under job id 99, passing the coordinates as
     * doubles together with the receiver.
     */
    private void sendLocationResult(LatLng position) {
        Intent intent = new Intent();
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", resultReceiver);
        intent.putExtra("lat", position.latitude);
        intent.putExtra("lng", position.longitude);
        JobIntentService.enqueueWork(this, GeocodeBackgroundService.class, 99, intent);
    }

    /**
     * Reached only while outOfServiceMode is true, which requires the dialog and therefore a map
     * that is ready. clear removes the drawn zones before the header and container reappear and
     * the camera returns to selectedLatLng.
     */
    private void restoreMapView() {
        outOfServiceMode = false;
        clearSelectionFlag();
        googleMap.clear();
        getBinding().titleText.setVisibility(View.VISIBLE);
        getBinding().containerLayout.setVisibility(View.VISIBLE);
        moveCamera(selectedLatLng.latitude, selectedLatLng.longitude);
    }

    private void applyPlace(PlaceBM place) {
        // A place without coordinates leaves the previous selection and the camera unchanged.
        if (place.getLatLng() == null) return;
        selectedLatLng = place.getLatLng();
        moveCamera(selectedLatLng.latitude, selectedLatLng.longitude);
    }

    private void registerLayoutListener() {
        final View contentView = getWindow().getDecorView();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardVisible(contentView));
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapHelper = new MapController();
        mapHelper.attach(this, Objects.requireNonNull((SupportMapFragment) mapFragment));
    }

    /**
     * Example: with a root height of 2000 and a visible frame bottom of 1600, keypadHeight is 400,
     * above 300 (15%), so the keyboard counts as visible. A bottom of 1900 gives 100, so it counts
     * as hidden.
     */
    private void checkKeyboardVisible(View contentView) {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = contentView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        if (keypadHeight > screenHeight * 0.15) {
            if (!keyboardVisible) {
                keyboardVisible = true;
            }
        } else if (keyboardVisible) {
            keyboardVisible = false;
        }
        confirmViewModel.isSearching.setValue(keyboardVisible);
    }

    /**
     * Only LOADING shows the loading dialog; SUCCESS and ERROR dismiss it, then show a message or
     * report the error.
     */
    private void handleGeocodeState(Resource<?> status) {
        switch (status.getStatus()) {
            case LOADING:
                LoadingDialog.show(this);
                break;
            case SUCCESS:
                LoadingDialog.dismiss();
                AppUtils.showDialogOnUi(this, getString(R.string.msg_notify_me_stay_tune));
                break;
            case ERROR:
                LoadingDialog.dismiss();
                reportError(status.getError());
                break;
        }
    }

    private void moveToDeviceLocation() {
        if (deviceLatLng == null) return;
        moveCamera(deviceLatLng.latitude, deviceLatLng.longitude);
    }

    /**
     * A null or empty list keeps the zones the overlay already has. suggestionAdapter is set here
     * because this observer is registered only after the overlay is built.
     */
    private void showSuggestions(List zones) {
        if (zones != null && !zones.isEmpty())
            suggestionAdapter.setZones(zones);
    }

    /**
     * Only CLOSE is handled. A place outside every zone opens the dialog and keeps the activity
     * open; a place inside sets RESULT_OK and finishes.
     */
    private void onSaveAction(LocationNavigator.NavigationEvent event) {
        if (event == null) return;

        switch (event.getDestination()) {
            case CLOSE:
                PlaceBM place = confirmViewModel.getCurrentPlace();
                if (suggestionAdapter == null) break;
                if (!suggestionAdapter.isInsideAnyZone(place.getLatLng()))
                    showOutOfServiceDialog();
                else {
                    confirmViewModel.finishEditing(true);
                    Intent intent = new Intent();
                    intent.putExtra(PlaceBM.class.getName(), place);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    private void onViewServiceAreaClick(DialogInterface dialog, int id) {
        enterOutOfServiceMode();
    }

    private void onCancelDialogClick(DialogInterface dialog, int id) {
        clearSelectionFlag();
        dialog.cancel();
    }

    /**
     * Asks the geocode view model about the service area at selectedLatLng, and each click
     * observes the returned state through handleGeocodeState.
     */
    private void onNotifyDialogClick(DialogInterface dialog, int id) {
        clearSelectionFlag();
        requestAddress(selectedLatLng);
    }

    /**
     * Returning true consumes the click, so the map's default marker handling does not run; the
     * camera is moved here at zoom 18 instead.
     */
    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        LatLng position = marker.getPosition();
        confirmViewModel.onMapMoved(position);
        confirmViewModel.isGpsEnabled.setValue(true);
        moveCamera(position.latitude, position.longitude);
        marker.hideInfoWindow();
        return true;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // googleMap must be stored before setupAdapter builds the overlay with it and before
        // moveCamera, which returns early while it is null.
        setupMap(googleMap);
        setupAdapter();
        moveCamera(placeExtra.getLatitude(), placeExtra.getLongitude());
        // Places the watermark 236 dp above the bottom, in pixels for this screen's density.
        onItemSelected(AnimationUtils2.dpToPx(this, 236));
    }

    /**
     * Any call made before the map is ready is dropped, for example an early applyPlace;
     * onMapReady then moves to the extra's position itself.
     */
    private void moveCamera(double lat, double lng) {
        if (googleMap == null) return;
        CameraPosition.Builder camera = new CameraPosition.Builder();
        camera.target(new LatLng(lat, lng));
        camera.zoom(18);
        CameraPosition position = camera.build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    private void requestAddress(LatLng position) {
        getViewModel().requestServiceArea(position).observe(this, ConfirmLocationActivity.this::handleGeocodeState);
    }

    private void setupMap(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        mapHelper.moveToPlace(this, R.raw.map_style);
        mapHelper.moveToDefaultZoom();
        mapHelper.setMyLocationEnabled(this, true);
        mapHelper.applyUiSettings(this, false, false, false);
    }

    /**
     * The overlay starts with no zones and is filled by the deliveryZones observer through
     * showSuggestions.
     */
    public void setupAdapter() {
        suggestionAdapter = new DeliveryZoneOverlay(this, googleMap, new ArrayList<>());
        confirmViewModel.deliveryZones.observe(this, this::showSuggestions);
    }

    /**
     * deviceLatLng is updated even before the map is ready. The camera move waits for the
     * map-loaded callback, and each new fix replaces the previous callback.
     */
    @Override
    public void onLocationChanged(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        confirmViewModel.onMapTapped(latLng);
        mapHelper.setMyLocationEnabled(this, true);
        mapHelper.setZoomControlsEnabled(false);
        deviceLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (googleMap == null) return;
        googleMap.setOnMapLoadedCallback(this::moveToDeviceLocation);
    }

    @Override
    public void onZoomChanged(int zoomStatus) {
        // 1 is the only value handled: it clears the search, marks GPS as on, switches to the GPS
        // pin and hides the title.
        if (zoomStatus == 1) {
            confirmViewModel.onSearchCleared();
            confirmViewModel.isGpsEnabled.setValue(true);
            getBinding().iconImage.setImageResource(R.drawable.ic_map_pin_gps);
            getBinding().titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the camera target from googleMap without a null check, so this needs the map to be
     * ready.
     */
    @Override
    public void onMyLocationButtonClick() {
        LatLng center = googleMap.getCameraPosition().target;
        confirmViewModel.onManualLocationSet(center);
        sendLocationResult(center);
        getBinding().iconImage.setImageResource(R.drawable.ic_map_pin_manual);
        if (deviceLatLng != null)
            getBinding().titleText.setVisibility(View.VISIBLE);
        // Skipped in out-of-service mode, so restoreMapView goes back to the point chosen before
        // the zones were shown.
        if (!outOfServiceMode)
            selectedLatLng = center;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves out-of-service mode and only closes the activity from the normal view.
        if (outOfServiceMode)
            restoreMapView();
        else
            super.onBackPressed();
    }

    /**
     * Sets the left margin of the view tagged "GoogleWatermark" to 16 dp and its bottom margin to
     * the given pixels; the cast expects RelativeLayout parameters.
     */
    @Override
    public void onItemSelected(int bottom) {
        if (outOfServiceMode) return;
        View locationButton = getBinding().fragmentContainer.findViewWithTag("GoogleWatermark");
        if (locationButton == null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        layoutParams.setMargins(AnimationUtils2.dpToPx(this, 16), layoutParams.topMargin, layoutParams.rightMargin, bottom);
        locationButton.setLayoutParams(layoutParams);
    }

    /**
     * Hides the header and container so that only the map with the drawn zones stays visible until
     * restoreMapView.
     */
    private void enterOutOfServiceMode() {
        outOfServiceMode = true;
        getBinding().titleText.setVisibility(View.GONE);
        getBinding().containerLayout.setVisibility(View.GONE);
        suggestionAdapter.showZones();
    }

    private void showOutOfServiceDialog() {
        // The dialog cannot be dismissed without a button, so one of the three handlers always
        // runs.
        new AlertDialog.Builder(this, R.style.BlueTextAlertDialogTheme)
                .setTitle(R.string.not_service_area)
                .setMessage(R.string.out_of_service_area_msg)
                .setPositiveButton(R.string.view, (dialog, id) -> onViewServiceAreaClick(dialog, id))
                .setCancelable(false)
                .setNeutralButton(R.string.cancel, (dialog, id) -> onCancelDialogClick(dialog, id))
                .setNegativeButton(R.string.notify_me, (dialog, id) -> onNotifyDialogClick(dialog, id))
                .create().show();
    }

    @Override
    public void onPermissionDenied() {
        // Each of the three permission outcomes is passed on unchanged to PermissionCallbacks.
        PermissionCallbacks.notifyDenied(this);
    }

    @Override
    public void onPermissionNeverAskAgain() {
        PermissionCallbacks.notifyNeverAskAgain(this);
    }

    @Override
    public void onPermissionGranted() {
        PermissionCallbacks.notifyGranted(this);
    }

    @Override
    public void onCameraMoveStarted() {
        // A camera move start is reported through MapUtils.notifyMapLoaded, and map taps through
        // notifyMapClick below.
        MapUtils.notifyMapLoaded(this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        MapUtils.notifyMapClick(this, latLng);
    }
}

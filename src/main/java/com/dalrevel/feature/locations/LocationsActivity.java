/*
 * Shows the user's saved home and work locations and lets them set one by searching places,
 * routing every chosen point through a confirmation screen before it is saved. Favourites load
 * through FavouriteLocationsPresenter and land in onLocationsLoaded, which builds two lists:
 * savedPlaces (home and work, the main view) and allPlaces (history plus current location, the
 * search view). Tapping a home or work row enters search mode and records typeId, favId and
 * placeName. Picking a result fetches coordinates if needed and opens ConfirmLocationActivity. Its
 * result, under request code 570, is stamped with the recorded context and either edits the
 * existing favourite or adds a new place, after which favourites reload.
 */
package com.dalrevel.feature.locations;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppSettings;
import app.common.Constants;
import com.mena.customer.R;
import app.models.favLocations.FavouriteLocationsBusinessModel;
import app.models.favLocations.HistoricalLocationBusinessModel;
import app.models.favLocations.LocationsBusinessModel;
import app.models.map.PlaceBM;
import app.models.map.PlaceListItem;

import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.core.result.Resource;
import com.dalrevel.adapter.PlacesAdapter;
import com.dalrevel.helper.AnimationUtils2;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.FavouriteLocationsPresenter;
import com.dalrevel.helper.LocationHelper;
import com.dalrevel.helper.PermissionCallbacks;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.service.GeocodeBackgroundService;
import com.dalrevel.structure.BaseActivity2;
import com.dalrevel.util.map.AddressResultReceiver;
import com.dalrevel.util.map.LocationCallback;
import com.dalrevel.databinding.SearchBinding2;
import com.dalrevel.utility.plugin.SimpleTextWatcher;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Instrumented
public class LocationsActivity
        extends BaseActivity2<SearchBinding2, EmptyLocationsModel>
        implements
        FavouriteLocationsPresenter.LocationsCallback,
        PlacesAdapter.PlaceSelectionListener,
        LocationHelper.LocationHelperListener,
        LocationCallback
{
    // ----------------------------
    // Fields
    // ----------------------------
    private PlacesClient placesClient;

    /**
     * Built in initPlaces around placesClient, which fetchPlaceDetails also uses for coordinate
     * lookups.
     */
    private PlacesAdapter placesAdapter;

    /**
     * Main-thread handler used only to debounce search filtering; searchRunnable holds the pending
     * filter so a newer keystroke can cancel it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Runnable searchRunnable;

    /**
     * Search-mode list: historical locations typed 10 plus the current location at index 0; null
     * until the first onLocationsLoaded.
     */
    private ArrayList<PlaceListItem> allPlaces;

    /**
     * Main-view list holding only the home (type 0) and work (type 1) favourites, rebuilt on every
     * load.
     */
    private ArrayList<PlaceListItem> savedPlaces;

    /**
     * Kept across reloads so onLocationsLoaded can put the current location back at the top of the
     * rebuilt allPlaces.
     */
    private PlaceBM currentLocationPlace;

    private AddressResultReceiver locationReceiver;

    /**
     * True while a home or work slot is being searched for; back then returns to the main list
     * instead of closing.
     */
    private boolean searchMode = false;

    /**
     * typeId, favId and placeName record which favourite is being set; -1, -1 and empty mean none,
     * the state resetToMain restores.
     */
    private int typeId = -1;

    private Integer favId = -1;

    private String placeName = "";

    /**
     * Holds a FavouriteLocationsPresenter built with this activity as its callback; it loads, adds
     * and edits favourites.
     */
    private FavouriteLocationsPresenter viewModel;

    // ----------------------------
    // Lifecycle
    // ----------------------------
    @Override
    protected void initialize() {
        super.initialize();
        // The fix arrives in onLocationChanged, is geocoded, and ends in onLocationResolved, which
        // puts "current location" at the top of the list.
        new LocationHelper(this, this).checkLocationSettings();
        // Built with this activity as the callback, so geocode results come back through
        // onLocationResolved.
        locationReceiver = new AddressResultReceiver(new Handler(), this);
        setupToolbar();

        // initViewModel creates placesAdapter, which the listeners added next and the load
        // callbacks both use, so it must run first.
        initViewModel();

        setupListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 570 is the request code openConfirmLocation starts ConfirmLocationActivity with;
        // cancelled results are ignored.
        if (requestCode == 570 && resultCode == RESULT_OK) {
            if (data != null) {
                // Read under the same key openConfirmLocation stores the place with; a missing
                // extra yields null, which saveLocation ignores.
                final PlaceBM place = (PlaceBM) data.getSerializableExtra(PlaceBM.class.getName());
                saveLocation(place);
            }
        }
    }

    // ----------------------------
    // Back handling
    // ----------------------------
    @Override
    public void onBackPressed() {
        if (searchMode) {
            searchMode = false;
            resetToMain();// go back to list
        } else {
            super.onBackPressed();// normal back
        }
    }

    // ----------------------------
    // Callbacks
    // ----------------------------

    private void saveLocation(@Nullable PlaceBM place) {
        // Stamps the place with the context recorded by showHomeOrWorkSearch, replacing whatever
        // type it carried, then chooses edit or add. Example: setting home with favId 12 edits
        // favourite 12; with favId -1 (nothing saved yet, or after resetToMain) it adds a new
        // place and logs the add event.
        if (place == null) return;
            place.setTypeID(typeId);
            place.setFavId(favId);
            place.setName(placeName);
            if (place.getTypeID() == 4) {
                place.setTitle(place.getDescription());
            }
            // favId is an Integer, so the null check must come before the -1 comparison, which
            // unboxes it.
            if (favId != null && favId != -1) {
                p0Placeholder(place);
            } else {
                runWhenReady(()->observeSave(place));

                // Coordinates go to analytics as "lat,lng", e.g. 25.2 and 55.3 give "25.2,55.3";
                // this event is logged when the add is requested, not when it succeeds.
                String coords = String.format("%s,%s", place.getLatitude(), place.getLongitude());
                getAnalytics().logBranchEvent(EventFactory.locationAddConfirmed("", true, place.getNotes().isEmpty(), coords));
            }
    }

    // Existing favourite: update it instead of adding a new one
    private void p0Placeholder(PlaceBM place) {
        runWhenReady(()->observeFavouriteUpdate(place));
    }

    // ----------------------------
    // Fetch place details from Google
    // ----------------------------
    private void fetchPlaceDetails(PlaceBM place) {
        // Only entries with a place ID can be looked up; others are dropped silently and nothing
        // opens.
        if (place.getPlaceId() == null || place.getPlaceId().isEmpty()) return;

        // Requests just the ID, name and coordinates; applyFetchedPlace reads only the
        // coordinates.
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(
                place.getPlaceId(),
                Arrays.asList(
                        Place.Field.ID,
                        Place.Field.NAME,
                        Place.Field.LAT_LNG
                )
        );

        // Results arrive asynchronously; a failure shows its message in a toast, with
        // String.valueOf turning a null message into "null".
        placesClient.fetchPlace(request)
                .addOnSuccessListener(response -> applyFetchedPlace(place, response))
                .addOnFailureListener(error -> Toast.makeText(this, String.valueOf(error.getLocalizedMessage()), Toast.LENGTH_SHORT).show());
    }

    // ----------------------------
    // Geocoding service (LatLng → Address)
    // ----------------------------
    private void startGeocodeService(LatLng latLng) {
        // The intent needs no component because enqueueWork names the service class; 99 is the job
        // ID passed with it.
        Intent intent = new Intent();
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", locationReceiver);
        intent.putExtra("lat", latLng.latitude);
        intent.putExtra("lng", latLng.longitude);
        JobIntentService.enqueueWork(this, GeocodeBackgroundService.class, 99, intent);
    }

    // ----------------------------
    // UI helpers
    // ----------------------------
    private void showMainContent() {
        // Inverse of showLoadingState: hides the shimmer placeholder and reveals the list.
        AnimationUtils2.fadeOut(getBinding().toolbar.loadingLayout.shimmerLayout);
        AnimationUtils2.fadeIn(getBinding().toolbar.recyclerView);
    }

    private void observeFavouriteUpdate(PlaceBM place) {
        // Edits favourite place.getFavId(), which saveLocation set from favId; results go to
        // handleSaveResult, which also logs the edit outcome.
        viewModel.editFavourite(place, place.getFavId()).observe(this, r -> handleSaveResult(place, r));
    }

    private void observeSave(PlaceBM place) {
        // New places go to handleAddResult, which logs no event since the add was logged when
        // requested.
        viewModel.addPlace(place).observe(this, r -> handleAddResult(place, r));
    }

    private void applyFetchedPlace(PlaceBM place, FetchPlaceResponse response) {
        Place p = response.getPlace();
        // A response without coordinates ends the flow with no feedback.
        if (p.getLatLng() != null) {
            place.setLatitude(p.getLatLng().latitude);
            place.setLongitude(p.getLatLng().longitude);
            // Marks the place as a new address for confirmation; saveLocation later overwrites the
            // type with typeId.
            place.setTypeID(Constants.ADD_NEW_ADDRESS_LOC_TYPE);
            openConfirmLocation(place);
        }
    }

    // ----------------------------
    // ViewModel Init & LiveData
    // ----------------------------
    @Override
    @NonNull
    protected Class<EmptyLocationsModel> getViewModelClass() {
        return EmptyLocationsModel.class;
    }

    private void showLoadingState() {
        AnimationUtils2.fadeOut(getBinding().toolbar.recyclerView);
        AnimationUtils2.fadeIn(getBinding().toolbar.loadingLayout.shimmerLayout);
    }

    private void handleFavouriteResult(Resource<?> resource) {
        // SUCCESS and ERROR both end the shimmer so the list is not left hidden; only SUCCESS
        // passes data on to the presenter.
        switch (resource.getStatus()) {
            case SUCCESS:
                showMainContent();
                viewModel.handleFavourites((FavouriteLocationsBusinessModel) resource.getData());
                break;

            case ERROR:
                showMainContent();
                handleError(resource.getError(), true);
                break;
            case LOADING:
                showLoadingState();
                break;
        }
    }

    private void handleSaveResult(PlaceBM place, Resource<?> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                // On success favourites reload so the edit shows; a parking type from the meta
                // info is recorded only for home (type 0) or work (type 1).
                LoadingDialog.dismiss();
                loadFavourites();

                if (place.getMetaInfoPlace() != null) {
                    if ((place.getTypeID() == 0) && (place.getMetaInfoPlace().getParkingType() != null)) {
                        getAnalytics().setHomeParkingType(place.getMetaInfoPlace().getParkingType());
                    }
                    else if ((place.getTypeID() == 1) && (place.getMetaInfoPlace().getParkingType() != null)) {
                        getAnalytics().setWorkParkingType(place.getMetaInfoPlace().getParkingType());
                    }
                }
                getAnalytics().logBranchEvent(EventFactory.locationEdited(true));
                break;

            case ERROR:
                LoadingDialog.dismiss();
                handleError(resource.getError(), true);
                // Unlike the add path, edits log their outcome: true on success, false on error.
                getAnalytics().logBranchEvent(EventFactory.locationEdited(false));
                break;
            case LOADING:
                // LOADING shows the dialog and SUCCESS and ERROR both dismiss it, so it closes
                // once a final status arrives.
                LoadingDialog.show(this);
                break;
        }
    }

    /**
     * Mirrors handleSaveResult without the edited event.
     */
    private void handleAddResult(PlaceBM place, Resource<?> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                LoadingDialog.dismiss();
                loadFavourites();

                if (place.getMetaInfoPlace() != null) {
                    if ((place.getTypeID() == 0) && (place.getMetaInfoPlace().getParkingType() != null)) {
                        getAnalytics().setHomeParkingType(place.getMetaInfoPlace().getParkingType());
                    } else if ((place.getTypeID() == 1) && (place.getMetaInfoPlace().getParkingType() != null)) {
                        getAnalytics().setWorkParkingType(place.getMetaInfoPlace().getParkingType());
                    }
                }
                break;

            case ERROR:
                LoadingDialog.dismiss();
                handleError(resource.getError(), true);
                break;

            case LOADING:
                LoadingDialog.show(this);
                break;
        }
    }

    // ----------------------------
    // Favourites & Places setup
    // ----------------------------
    private void observeFavourites() {
        // Each call subscribes to what getFavourites returns at that moment; loadFavourites is the
        // only caller.
        viewModel.getFavourites().observe(this, this::handleFavouriteResult);
    }


    private void onRefresh() {
        // The pull spinner stops at once; the shimmer from the LOADING state shows progress
        // instead.
        getBinding().refreshLayout.setRefreshing(false);
        loadFavourites();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Pressing search filters immediately with the full text, bypassing the 300 ms debounce;
        // true consumes the action, other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboardFor(this, v);
            placesAdapter.getFilter().filter(getBinding().searchInput.getText().toString());
            return true;
        }
        return false;
    }

    // ----------------------------
    // UI Helpers
    // ----------------------------
    private void openConfirmLocation(PlaceBM place) {
        AppUtils.hideKeyboardFor(this, getBinding().searchInput);
        Bundle bundle = new Bundle();
        // Stored under the class name, the key onActivityResult reads back, with request code 570
        // to match its check.
        bundle.putSerializable(PlaceBM.class.getName(), place);
        Intent intent = new Intent(this, ConfirmLocationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 570);
    }

    // ----------------------------
    // Initializers / Setup
    // ----------------------------
    private void initViewModel() {
        // onLocationsLoaded ends in resetToMain, which uses placesAdapter, so initPlaces runs
        // before favourites load.
        viewModel = new FavouriteLocationsPresenter(this, this);
        initPlaces();
        loadFavourites();
    }

    private void loadFavourites() {
       // Deferred through runWhenReady, as are the add and edit observations.
       runWhenReady(()-> observeFavourites());
    }

    private void initPlaces() {
        // The Places SDK is initialised with the Maps key resource before the client is created;
        // the adapter shares that client.
        Places.initialize(this, getResources().getString(R.string.GOOGLE_MAPS_KEY));
        placesClient = Places.createClient(this);
        placesAdapter = new PlacesAdapter(placesClient, this);
        // Divider on marks main-list mode; onLocationResolved checks it to tell whether the search
        // list is showing.
        placesAdapter.setShowDivider(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        getBinding().toolbar.recyclerView.setHasFixedSize(true);
        getBinding().toolbar.recyclerView.setLayoutManager(layoutManager);
        getBinding().toolbar.recyclerView.setAdapter(placesAdapter);
    }

    private void setupToolbar() {
        // Toolbar back calls onBackPressed, so it also leaves search mode before closing the
        // screen.
        initToolbar(getString(com.mena.customer.R.string.my_locations), false, this::onBackPressed);
        showBackButton(true);
    }

    private void setupListeners() {
        getBinding().refreshLayout.setOnRefreshListener(this::onRefresh);

        getBinding().searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box restores the full search list only once allPlaces has entries;
                // otherwise the current items stay.
                if (s.toString().trim().length() == 0) {
                    if (placesAdapter != null && allPlaces != null && allPlaces.size() > 0) {
                        placesAdapter.setItems(allPlaces);
                        getBinding().toolbar.recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any non-blank text shows the list at once, before the delayed filter runs.
                    getBinding().toolbar.recyclerView.setVisibility(View.VISIBLE);
                    // debounce filtering while the user is typing
                    handler.removeCallbacks(searchRunnable);
                    // Example: typing "ca" then "caf" within 300 ms removes the first runnable, so
                    // only "caf" is filtered.
                    searchRunnable = () -> filterPlaces(s);
                    handler.postDelayed(searchRunnable, 300);
                }
            }

            private void filterPlaces(Editable s) {
                // Reads s when the runnable fires, so it filters the text as it stands after the
                // delay.
                placesAdapter.getFilter().filter(s.toString());

            }
        });
        getBinding().searchInput.setOnEditorActionListener(this::onSearchAction);
    }

    private void resetToMain() {
        // Clearing the context means a later save started from the main list adds a new place
        // rather than editing one.
        searchMode = false;
        placesAdapter.setShowDivider(true);
        // The main view shows savedPlaces with dividers on; contentLayout and the top and footer
        // dividers belong to search mode.
        placesAdapter.setItems(savedPlaces);
        typeId = -1;
        favId = -1;
        placeName = "";
        getBinding().bottomDivider.setVisibility(View.VISIBLE);
        getBinding().contentLayout.setVisibility(View.GONE);
        getBinding().topDivider.setVisibility(View.GONE);
        getBinding().footerDivider.setVisibility(View.GONE);
    }

    // Puts the resolved current location at the top of the list
    @Override
    public  void onLocationResolved(LatLng latLng, String address, String name, String placeId){
        // Type 4 marks the current-location entry; onPlaceSelected sends it straight to
        // confirmation even though it is flagged favourite.
        String title = getString(com.mena.customer.R.string.current_location);
        currentLocationPlace = new PlaceBM();
        currentLocationPlace.setLatitude(latLng.latitude);
        currentLocationPlace.setLongitude(latLng.longitude);
        currentLocationPlace.setTitle(title);
        currentLocationPlace.setName(title);
        currentLocationPlace.setDescription(address);
        currentLocationPlace.setTypeID(4);
        currentLocationPlace.setFav(true);
        // If favourites have not loaded yet, the place waits in currentLocationPlace and
        // onLocationsLoaded inserts it.
        if (allPlaces != null) {
            allPlaces.add(0, currentLocationPlace);
            // The adapter is refreshed only in search mode (divider off), since the main list does
            // not show allPlaces.
            if (!placesAdapter.getShowDivider())
                placesAdapter.setItems(allPlaces);
        }
    }

    private void showHomeOrWorkSearch(PlaceBM place) {
        // Enters search mode for a home or work row: allPlaces shows without dividers and the
        // row's type, favourite ID and name are kept for saveLocation.
        searchMode = true;
        placesAdapter.setShowDivider(false);
        placesAdapter.setItems(allPlaces);
        typeId = place.getTypeID();
        favId = place.getFavId();
        placeName = place.getName();
        // A null or -1 favId means the slot is not saved yet, so this counts as an add tap.
        if (favId == null || favId == -1) {
            BranchEvent event = EventFactory.locationAddTapped("side_menu");
            getAnalytics().logBranchEvent(event);
        }
        // Only types 0 and 1 set the icon, hint and keyboard; any other type keeps the current
        // ones.
        switch (place.getTypeID()) {
            case 0:
                getBinding().clearIcon.setImageResource(com.mena.customer.R.drawable.ic_home_icon);
                getBinding().clearIcon.setVisibility(View.VISIBLE);
                getBinding().searchInput.setHint(com.mena.customer.R.string.where_is_your_home_located);
                AppUtils.showKeyboard(this, getBinding().searchInput);
                break;

            case 1:
                getBinding().clearIcon.setImageResource(com.mena.customer.R.drawable.ic_work_icon);
                getBinding().clearIcon.setVisibility(View.VISIBLE);
                getBinding().searchInput.setHint(com.mena.customer.R.string.where_is_your_work_located);
                AppUtils.showKeyboard(this, getBinding().searchInput);
                break;
        }
        // Clearing the text fires the watcher, which restores allPlaces when it has entries.
        getBinding().searchInput.setText("");
        getBinding().contentLayout.setVisibility(View.VISIBLE);
        getBinding().topDivider.setVisibility(View.VISIBLE);
        getBinding().footerDivider.setVisibility(View.VISIBLE);
        getBinding().bottomDivider.setVisibility(View.INVISIBLE);
    }

    // ----------------------------
    // Adapter Callbacks
    // ----------------------------

    /** Click on a place in list/search results */
    @Override
    public void onPlaceSelected(PlaceBM place) {
        // Favourite rows other than current location (type 4) are home or work slots to fill by
        // search; everything else goes to confirmation, with coordinates fetched first when
        // missing.
        if (place.isFav() && place.getTypeID() != 4) {
            showHomeOrWorkSearch(place);
        } else {
            if (place.getLatLng() == null) {
                fetchPlaceDetails(place);
            } else {
                openConfirmLocation(place.copy());
            }
        }
    }

    // ----------------------------
    // Location Feedback
    // ----------------------------
    @Override
    public void onLocationChanged(Location location) {
        // Every fix starts a new reverse-geocoding job; nothing here limits how often that
        // happens.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        startGeocodeService(latLng);
    }

    @Override
    public void onPermissionGranted() {
        // Permission outcomes are forwarded to PermissionCallbacks unchanged.
        PermissionCallbacks.notifyGranted(this);
    }

    @Override
    public void onPermissionDenied() {
        PermissionCallbacks.notifyDenied(this);
    }
    @Override
    public void onPermissionNeverAskAgain() {
        PermissionCallbacks.notifyNeverAskAgain(this);
    }

    @Override
    protected int getLayoutId() {
        return com.mena.customer.R.layout.activity_locations;
    }

    @Override
    public void onLocationsLoaded(ArrayList<LocationsBusinessModel> places, List<HistoricalLocationBusinessModel> historicalLocations) {
        // Both lists are rebuilt from scratch on every load; any exception is swallowed, and
        // finally always calls resetToMain to show savedPlaces.
        try {
            savedPlaces = new ArrayList<>();
            allPlaces = new ArrayList<>();
            if (places != null && places.size() > 0) {
                for (LocationsBusinessModel cFav : places) {
                    PlaceBM place = new PlaceBM();
                    // Only home (0) and work (1) favourites are kept; other location types are
                    // skipped.
                    if (cFav.getLocType() == 0 || cFav.getLocType() == 1) {
                        place.setLongitude(cFav.getLongitude());
                        place.setLatitude(cFav.getLatitude());
                        place.setTitle(cFav.getName());
                        place.setName(cFav.getName());
                        place.setDescription(cFav.getAddress());
                        if (cFav.getNote() != null)
                            place.setNotes(cFav.getNote());
                        place.setTypeID(cFav.getLocType());
                        place.setFavId(cFav.getFav_id());
                        place.setFav(true);
                        if (cFav.getMetaInfoPlace() != null)
                            place.setMetaInfoPlace(cFav.getMetaInfoPlace());
                        savedPlaces.add(place);
                    }
                }

                // saved home/work locations are stored in the shared prefs
                AppSettings.saveSavedLocation(this, GsonInstrumentation.toJson(new Gson(), savedPlaces));
            }


            // History entries become non-favourite type 10 rows keyed by their location ID, so
            // tapping one opens confirmation.
            if (historicalLocations.size() > 0) {
                for (HistoricalLocationBusinessModel cHFav : historicalLocations) {
                    PlaceBM place = new PlaceBM();
                    place.setLongitude(cHFav.getLongitude());
                    place.setLatitude(cHFav.getLatitude());
                    place.setTitle(cHFav.getAddressTitle());
                    place.setName("");
                    place.setDescription(cHFav.getAddressDescription());
                    if (cHFav.getNote() != null)
                        place.setNotes(cHFav.getNote());
                    place.setTypeID(10);
                    place.setFavId(cHFav.getLocationId());
                    place.setFav(false);
                    allPlaces.add(place);
                }
            }
            // Re-adds the remembered current location at index 0 so it survives each reload.
            if (currentLocationPlace != null){
                allPlaces.add(0, currentLocationPlace);
            }
        }
        catch (Exception ignored) { }
        finally {
            resetToMain();
        }
    }
}

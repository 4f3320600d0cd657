/*
 * Lets the user search for a place or pick a saved, current or recent one, then hands it to a
 * LocationSelectionListener and drives the shared LocationNavigator. onCreateView builds the view
 * once and keeps it in rootView; onViewCreated, guarded by initialized, sets up the favourites
 * presenter, the Places client and adapter, and the favourites observer. Typing starts a
 * one-second timer whose ticks compare the text with lastQuery and, on a change, post an adapter
 * filter 300 ms later; empty or unchanged text stops the timer. onLocationsLoaded fills listItems,
 * and onPlaceSelected sends a tap to a coordinate fetch, the confirm screen or an immediate
 * favourite selection.
 */
package com.dalrevel.feature.locations.searchLocation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppSettings;
import app.common.Constants;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.favLocations.FavouriteLocationsBusinessModel;
import app.models.favLocations.HistoricalLocationBusinessModel;
import app.models.favLocations.LocationsBusinessModel;
import app.models.map.PlaceBM;
import app.models.map.PlaceListItem;

import com.dalrevel.adapter.PlacesAdapter;
import com.dalrevel.databinding.SearchLocationFragmentBinding;
import com.dalrevel.feature.locations.LocationNavigator;
import com.dalrevel.feature.locations.LocationViewModel;
import com.dalrevel.helper.AnimationUtils2;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.FavouriteLocationsPresenter;
import com.dalrevel.structure.BaseFragment;
import com.dalrevel.utility.plugin.SimpleTextWatcher;
import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.mena.customer.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;

@Instrumented
public class SearchLocationFragment extends BaseFragment
                                    implements FavouriteLocationsPresenter.LocationsCallback, PlacesAdapter.PlaceSelectionListener {

    @NonNull private SearchLocationFragmentBinding binding;

    @NonNull private SearchLocationViewModel searchViewModel;
    @NonNull private LocationViewModel locationViewModel;
    @NonNull private LocationNavigator navigationViewModel;

    /**
     * Kept across view destruction so onCreateView can return the same view instead of inflating
     * again.
     */
    private View rootView;

    private Runnable searchRunnable;
    private Timer searchTimer;
    /**
     * Guards the one-time setup in onViewCreated, which runs again each time the kept view is
     * reattached.
     */
    private boolean initialized = false;
    /**
     * Timer ticks run off the main thread, so they post UI work through this main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FavouriteLocationsPresenter favouriteLocator;
    private PlacesAdapter adapter;
    private ArrayList<PlaceListItem> listItems;
    private boolean shouldSave = false;
    /**
     * shouldSave, saveTypeId and saveTitle are set by applySavedPlaceType and copied onto every
     * later selection; -1 means no home or work slot was chosen.
     */
    private int saveTypeId = -1;
    private String saveTitle = "";

    private PlacesClient placesClient;
    /**
     * True while a timer is scheduled, which stops afterTextChanged from starting a second one.
     */
    private boolean timerFired = false;
    /**
     * Read on the timer thread; while true, ticks skip the search but the timer keeps running.
     */
    private boolean paused = false;
    /**
     * The text last sent to the filter; a tick that sees the same text stops the timer.
     */
    private String lastQuery = "";

    private PlaceBM currentPlace;

    @Nullable private LocationSelectionListener listener;

    /**
     * A null or empty list hides the recycler view rather than showing an empty list.
     */
    private void updateList() {
        if (listItems == null || listItems.size() <= 0) {
            binding.includedAddress.recyclerView.setVisibility(View.GONE);
            return;
        }

        adapter.setItems(listItems);
        binding.includedAddress.recyclerView.setVisibility(View.VISIBLE);
    }

    private void filterSearchResults() {
        adapter.getFilter().filter(binding.etSearch.getText().toString());
    }

    private void onCloseRequested(Boolean isCloseRequested) {
        // Only a true value closes; false is ignored.
        if (!isCloseRequested) {
            return;
        }

        close();
    }

    private void observeFavourites() {
        final Observer<Resource> apiListener = result -> {
            onFavouritesResult(result);
        };

        this.favouriteLocator.getFavourites().observe(this, apiListener);
    }

    /**
     * The keyboard's search action filters at once without waiting for the timer, and returning
     * true consumes the action.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboardView(getContext(), v);
            adapter.getFilter().filter(binding.etSearch.getText().toString());
            return true;
        }
        return false;
    }

    public static SearchLocationFragment newInstance(@NonNull PlaceBM currentPlace) {

        Bundle args = new Bundle();
        args.putSerializable("currentPlace", currentPlace);
        SearchLocationFragment fragment = new SearchLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a listener nothing happens; otherwise the keyboard is hidden and confirmLocation
     * runs 100 ms later.
     */
    private void confirmPlaceDelayed(PlaceBM place) {
        if (listener == null)
            return;

        AppUtils.hideKeyboardView(getContext(), binding.etSearch);

        new Handler().postDelayed(() -> {
            confirmLocation(place);
        }, 100);
    }

    private void showListAndStop() {
        // Called from the timer thread, so the list update is moved to the UI thread before the
        // timer is stopped.
        requireActivity().runOnUiThread(() -> {
            updateList();
        });

        stopSearchTimer();
    }

    // Re-checks the search text once per second until the timer is stopped.
    private void startSearchTimer() {
        // Set before scheduling so typing during the first tick cannot start another timer; the
        // first run happens immediately (delay 0).
        timerFired = true;
        searchTimer = new Timer();
        searchTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                timerFired = true;

                if (!paused) {
                    onSearchTextChanged();
                }
            }
        }, 0, 1000);
    }

    /**
     * Each tick takes one of three paths. Empty text shows the full list and stops; text equal to
     * lastQuery stops; new text replaces any pending filter with one delayed 300 ms. For example,
     * typing "caf" gives a tick at 0 s that filters "caf"; typing "e" by 0.5 s makes the 1 s tick
     * filter "cafe"; the 2 s tick sees "cafe" again and stops the timer.
     */
    private void onSearchTextChanged() {

        if (binding.etSearch.getText().toString().trim().length() == 0) {

            if (adapter != null) {
                showListAndStop();
            }

            return;
        }

        if (lastQuery.equals(binding.etSearch.getText().toString())) {
            stopSearchTimer();
            return;
        }

        getAnalytics().logBranchEvent(EventFactory.debugLocationSearchRequestSent());
        handler.post(() -> binding.includedAddress.recyclerView.setVisibility(View.VISIBLE));

        // Removing the earlier runnable means only the newest text is filtered when ticks come
        // faster than 300 ms.
        handler.removeCallbacks(searchRunnable);
        lastQuery = binding.etSearch.getText().toString();
        searchRunnable = this::filterSearchResults;
        handler.postDelayed(searchRunnable, 300);
    }

    /**
     * With a null listener, taps on places end before any selection is made.
     */
    public void setListener(@Nullable LocationSelectionListener listener) {
        this.listener = listener;
    }

    private void setupLocationProvider() {

        // The presenter gets this fragment as its LocationsCallback, which is how
        // onLocationsLoaded is reached.
        this.favouriteLocator = new FavouriteLocationsPresenter(getActivity(), this);

        final Observer<Boolean> closeListener = result -> {
            onCloseRequested(result);
        };

        searchViewModel.closeRequest.observe(this, closeListener);
    }

    /**
     * Only type IDs 0 (home) and 1 (work) are handled; a true return tells onPlaceSelected that
     * the tap was used to pick the slot to save into. The first two list items are removed, the
     * slot and title are recorded for later selections, and the icon, hint and keyboard change to
     * ask for that address.
     */
    private boolean applySavedPlaceType(PlaceBM place) {
        if (place.getTypeID() != 0 && place.getTypeID() != 1) {
            return false;
        }

        listItems.remove(0);
        listItems.remove(0);
        this.adapter.setItems(listItems);
        this.shouldSave = true;
        this.saveTypeId = place.getTypeID();
        this.saveTitle = place.getTitle();

        switch (place.getTypeID()) {
            case 0: { // home
                binding.ivClear.setImageResource(R.drawable.ic_home_icon);
                binding.ivClear.setVisibility(View.VISIBLE);
                binding.etSearch.setHint(R.string.where_is_your_home_located);
                AppUtils.showKeyboard(getContext(), binding.etSearch);
                return true;
            }
            case 1: { // work
                binding.ivClear.setImageResource(R.drawable.ic_work_icon);
                binding.ivClear.setVisibility(View.VISIBLE);
                binding.etSearch.setHint(R.string.where_is_your_work_located);
                AppUtils.showKeyboard(getContext(), binding.etSearch);
                return true;
            }
        }

        return false;
    }

    private void setupObservers() {
        runWhenReady(() -> observeFavourites());
    }

    private void setupRecyclerView() {

        if (getContext() == null) {
            return;
        }

        // Places is initialised with the key from resources; placesClient and adapter stay null
        // until this runs with a context.
        Places.initialize(getContext(), getResources().getString(R.string.GOOGLE_MAPS_KEY));
        placesClient = Places.createClient(getContext());

        adapter = new PlacesAdapter(placesClient, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.includedAddress.recyclerView.setHasFixedSize(true);
        binding.includedAddress.recyclerView.setLayoutManager(layoutManager);
        binding.includedAddress.recyclerView.setAdapter(adapter);
    }

    private void setupSearchInput() {

        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

                getAnalytics().logBranchEvent(EventFactory.debugLocationSearchTextChanged());

                // Clearing the field does not start a timer; a timer already running will see the
                // empty text and show the full list.
                if (binding.etSearch.getText().toString().trim().length() == 0) {
                    return;
                }

                startSearchTimerIfNeeded();
            }
        });

        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
    }

    private void startSearchTimerIfNeeded() {
        if (timerFired) {
            return;
        }

        startSearchTimer();
    }

    /**
     * The keyboard is hidden first, then CLOSE is sent 200 ms later.
     */
    private void close() {

        AppUtils.hideKeyboardView(getContext(), binding.etSearch);

        new Handler().postDelayed(this::navigateClose, 200);
    }

    private void stopSearchTimer() {

        if (this.searchTimer == null) {
            return;
        }

        // A cancelled Timer cannot be rescheduled, so resetting timerFired lets the next change
        // build a new one in startSearchTimer.
        this.searchTimer.cancel();
        this.timerFired = false;
    }

    /**
     * Same delay and listener check as confirmPlaceDelayed, but it ends in selectLocation and
     * skips the confirm screen.
     */
    private void selectFavouriteDelayed(PlaceBM place) {
        if (listener == null)
            return;

        AppUtils.hideKeyboardView(getContext(), binding.etSearch);

        new Handler().postDelayed(() -> {
            selectLocation(place);
        }, 100);
    }

    private void fetchPlaceDetails(PlaceBM selectedPlace) {

        // A place with no ID cannot be fetched, and the tap then has no effect.
        if (selectedPlace.getPlaceId() == null || selectedPlace.getPlaceId().isEmpty()) {
            return;
        }

        // Only ID, name and coordinates are requested; success goes to onPlaceFetched and failure
        // to onPlaceFetchFailed.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        FetchPlaceRequest request = FetchPlaceRequest.newInstance(selectedPlace.getPlaceId(), fields);

        this.placesClient.fetchPlace(request)
        .addOnSuccessListener(response -> {
            onPlaceFetched(selectedPlace, response);
        }).addOnFailureListener(exception -> {
            onPlaceFetchFailed(exception);
        });
    }

    private void navigateClose() {
        navigationViewModel.navigationEvent.setValue(new LocationNavigator.NavigationEvent(LocationNavigator.Destination.CLOSE));
    }

    /**
     * For a favourite, the description becomes the title, the listener gets the place, editing
     * ends, and the confirm and CLOSE steps run with no confirm screen.
     */
    private void selectLocation(PlaceBM place) {
        locationViewModel.isFavourite.setValue(true);
        place.setTitle(place.getDescription());
        listener.onLocationSelected(place);
        locationViewModel.editing.setValue(false);
        locationViewModel.onConfirmClick(binding.rootLayout);
        navigationViewModel.navigationEvent.setValue(new LocationNavigator.NavigationEvent(LocationNavigator.Destination.CLOSE, binding.rootLayout));
    }

    private void onPlaceFetched(PlaceBM selectedPlace, FetchPlaceResponse response) {

        Place place = response.getPlace();

        // With coordinates, the place is marked as a new address and sent to the confirm screen;
        // without them the tap ends silently.
        if (place.getLatLng() != null) {
            selectedPlace.setLatitude(place.getLatLng().latitude);
            selectedPlace.setLongitude(place.getLatLng().longitude);
            selectedPlace.setTypeID(Constants.ADD_NEW_ADDRESS_LOC_TYPE);
            confirmPlaceDelayed(selectedPlace);
            return;
        }

    }

    private void onPlaceFetchFailed(Exception exception) {
        // Only a failure of type ApiException closes the screen; other failures are ignored.
        if (exception instanceof ApiException) {
            close();
            return;
        }
    }

    private void onFavouritesResult(Resource result) {

        // Only SUCCESS passes the data to the presenter; every other status is ignored.
        switch (result.getStatus()) {
            case SUCCESS: {

                FavouriteLocationsBusinessModel locations = (FavouriteLocationsBusinessModel) result.getData();
                this.favouriteLocator.handleFavourites(locations);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void confirmLocation(PlaceBM place) {
        // The listener receives the place before navigation to CONFIRM_LOCATION.
        listener.onLocationSelected(place);
        navigationViewModel.navigationEvent.setValue(new LocationNavigator.NavigationEvent(LocationNavigator.Destination.CONFIRM_LOCATION, binding.rootLayout));
    }

    @Override
    public void onPlaceSelected(PlaceBM selectedPlace) {

        if (selectedPlace == null)
            return;

        // The save slot is copied onto every selection, so a home or work choice made earlier
        // travels with the place picked after it.
        selectedPlace.setShouldSave(shouldSave);
        selectedPlace.setSaveTypeID(saveTypeId);
        selectedPlace.setSaveTitle(saveTitle);

        // A place with no description whose type is home or work selects the save slot instead of
        // a location.
        if ((selectedPlace.getDescription() == null || selectedPlace.getDescription().isEmpty()) && applySavedPlaceType(selectedPlace)) {
            return;
        }

        if (this.listener == null)
            return;

        // Order matters. A place without coordinates is fetched unless it is the current location,
        // which is reported as unavailable instead. Favourites are then selected directly, and
        // anything else goes to the confirm screen. Both paths receive copy() rather than the list
        // item.
        if (selectedPlace.getLatLng() == null && !selectedPlace.isCurrentLocation()) {
            fetchPlaceDetails(selectedPlace);
            return;
        }

        if (selectedPlace.getLatLng() == null) {
            if (this.listener != null) {
                this.listener.onLocationUnavailable();
            }
            return;
        }

        if (selectedPlace.isFav()) {
            selectFavouriteDelayed(selectedPlace.copy());
            return;
        }

        confirmPlaceDelayed(selectedPlace.copy());
    }

    public void updateCurrentPlace(PlaceBM newCurrentPlace) {

        if (newCurrentPlace == null) {
            return;
        }

        // Index 2 must already exist, so lists of two or fewer items are left alone.
        if (this.listItems == null || listItems.size() <= 2) {
            return;
        }

        this.currentPlace = newCurrentPlace;

        // The current place sits at index 2, so it is replaced there and only that row is
        // refreshed.
        this.listItems.remove(2);
        this.listItems.add(2, currentPlace);
        this.adapter.notifyItemChanged(2);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        if (rootView != null) {
            return rootView;
        }

        binding = SearchLocationFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        // This view model belongs to this fragment alone, while the location and navigation models
        // are shared with the activity.
        searchViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, SearchLocationViewModel.class);
        binding.setViewModel(searchViewModel);
        locationViewModel = SharedViewModelCompat.getSharedViewModel(this, LocationViewModel.class);
        navigationViewModel = SharedViewModelCompat.getSharedViewModel(this, LocationNavigator.class);

        if (getArguments() != null && getArguments().containsKey("currentPlace")) {
            this.currentPlace = (PlaceBM) getArguments().getSerializable("currentPlace");
        }

        setupSearchInput();

        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so it does not tick while the kept view is detached.
        stopSearchTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is reused across recreations, so listeners, adapter and observers are set up
        // only the first time.
        if (this.initialized) {
            return;
        }

        setupLocationProvider();
        setupRecyclerView();
        setupObservers();
        AppUtils.showKeyboard(getContext(), binding.etSearch);
        this.initialized = true;
    }

    @Override
    public void onLocationsLoaded(ArrayList<LocationsBusinessModel> savedLocationsArrayList,
                                  List<HistoricalLocationBusinessModel> historyAddressArrayList) {

        // Saved locations come first as favourites and are also stored as JSON, then the current
        // place goes in, then history entries with type 10 that are not favourites. For example, 3
        // saved and 2 history entries give saved0, saved1, current, saved2, history0, history1.
        try {
            listItems = new ArrayList<>();

            if (savedLocationsArrayList != null && savedLocationsArrayList.size() > 0) {

                for (LocationsBusinessModel businessModel : savedLocationsArrayList) {

                    PlaceBM place = new PlaceBM();
                    place.setLongitude(businessModel.getLongitude());
                    place.setLatitude(businessModel.getLatitude());
                    place.setTitle(businessModel.getName());
                    place.setName(businessModel.getName());
                    place.setDescription(businessModel.getAddress());

                    if (businessModel.getNote() != null) {
                        place.setNotes(businessModel.getNote());
                    }

                    place.setTypeID(businessModel.getLocType());
                    place.setFavId(businessModel.getFav_id());
                    place.setFav(true);

                    if (businessModel.getMetaInfoPlace() != null) {
                        place.setMetaInfoPlace(businessModel.getMetaInfoPlace());
                    }

                    this.listItems.add(place);
                }

                AppSettings.saveSavedLocation(getContext(), GsonInstrumentation.toJson(new Gson(), listItems));
            }

            // The current place goes in at index 2, after the first two saved locations.
            listItems.add(2, this.currentPlace);

            if (historyAddressArrayList.size() > 0) {

                for (HistoricalLocationBusinessModel integerListEntry : historyAddressArrayList) {

                    PlaceBM place = new PlaceBM();
                    place.setLongitude(integerListEntry.getLongitude());
                    place.setLatitude(integerListEntry.getLatitude());
                    place.setTitle(integerListEntry.getAddressTitle());
                    place.setName("");
                    place.setDescription(integerListEntry.getAddressDescription());

                    if (integerListEntry.getNote() != null) {
                        place.setNotes(integerListEntry.getNote());
                    }

                    place.setTypeID(10);
                    place.setFavId(integerListEntry.getLocationId());
                    place.setFav(false);
                    listItems.add(place);
                }
            }

            AnimationUtils2.fadeOut(binding.includedAddress.loadingLayout.shimmerLayout);
            AnimationUtils2.fadeIn(binding.includedAddress.recyclerView);

            adapter.setItems(listItems);

        } catch (Exception exception) {
            return;
        }
    }
}

/*
 * Holds the state of a location-picking screen: a draft place moved by map taps, a current place
 * set through search, selection or manual placement, and string LiveData for the banner and
 * address form. Map callbacks and search selections update these places and texts, while click
 * handlers emit LocationAction values through navigationEvent for the view to act on. onStart
 * loads delivery, service and micro zones into LiveData, and delivery and service failures surface
 * on errorEvent. finishEditing settles the title and address summary; for a favourite place marked
 * to save, it stores the place through the favourites repository and logs an analytics event.
 * previousPlace lets restorePreviousPlace undo the latest selection once.
 */
package com.dalrevel.feature.locations;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.common.resources.StringResourceProvider;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.favLocations.MetaInfoPlaceBM;
import app.models.map.PlaceBM;
import app.models.zone.DeliveryZoneBM;
import app.models.zone.MicroZonesBM;
import app.models.zone.ZoneIdBM;
import app.repo.CarWashCatalogRepository;
import app.repo.FavouriteLocationsRepository;
import app.repo.ZoneRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.util.map.LocationCallback;
import com.dalrevel.feature.locations.searchLocation.LocationSelectionListener;
import com.dalrevel.structure.BaseViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mena.customer.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

@Instrumented
public class LocationViewModel extends BaseViewModel implements LocationCallback, LocationSelectionListener {
    /**
     * The current place as it was before the latest selection or finished edit;
     * restorePreviousPlace puts it back once and then clears it.
     */
    private PlaceBM previousPlace;
    /**
     * A one-shot title taken from the description of a place picked with selectPlaceWithTitle;
     * getInitialTitle returns it once and clears it.
     */
    private String pendingAddress;

    public final MutableLiveData<Boolean> isConfirmVisible = new MutableLiveData<>(false);
    /**
     * True after a map tap, and after a search selection that is the current location; cleared
     * when the map moves or the search is cleared.
     */
    public final MutableLiveData<Boolean> isUserPinned = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    public final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFavourite = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isSearching = new MutableLiveData<>(false);
    public final MutableLiveData<PlaceBM> draftPlace = new MutableLiveData<>();
    public final MutableLiveData<PlaceBM> currentPlace;
    public final MutableLiveData<Event<LocationAction>> navigationEvent;
    public final MutableLiveData<Boolean> isDeliveryAvailable = new MutableLiveData<>(false);
    /**
     * Set true by current-location clicks, manual placement, map moves, search clears and
     * markMapRefresh. Set false when an address is resolved or a place is selected with a title.
     */
    public final MutableLiveData<Boolean> shouldRefreshMap = new MutableLiveData<>(true);
    public final MutableLiveData<String> titleText = new MutableLiveData<>("");
    public final MutableLiveData<String> addressSummary = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> editing = new MutableLiveData<>(false);
    public final MutableLiveData<String> addressLine = new MutableLiveData<>("");
    public final MutableLiveData<String> subtitleText = new MutableLiveData<>("");
    public final MutableLiveData<String> notesText = new MutableLiveData<>("");
    public final MutableLiveData<String> parkingTypeText = new MutableLiveData<>("");
    public final MutableLiveData<String> villaNumber = new MutableLiveData<>("");
    public final MutableLiveData<String> streetAddressText = new MutableLiveData<>("");

    /**
     * Filled from ZoneRepository.getDeliveryZones in onStart.
     */
    public final MutableLiveData<List<DeliveryZoneBM>> deliveryZones = new MutableLiveData<>();
    /**
     * Filled from CarWashCatalogRepository.getDeliveryZones in onStart.
     */
    public final MutableLiveData<List<DeliveryZoneBM>> serviceZones = new MutableLiveData<>();
    public final MutableLiveData<MicroZonesBM> microZones;
    public final MutableLiveData<Boolean> isGpsEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isLocationDialogShown = new MutableLiveData<>(false);
    @NonNull
    private final StringResourceProvider resourceProvider;
    @NonNull
    private final FavouriteLocationsRepository placesRepository;
    @NonNull
    private final ZoneRepository locationRepository;
    @NonNull
    private final CarWashCatalogRepository zoneRepository;

    public LocationViewModel(@NonNull StringResourceProvider resourceProvider, @NonNull FavouriteLocationsRepository placesRepository, @NonNull ZoneRepository locationRepository, @NonNull CarWashCatalogRepository zoneRepository) {
        super();
        this.navigationEvent = new MutableLiveData<>();
        this.currentPlace = new MutableLiveData<>();
        this.microZones = new MutableLiveData<>();
        this.resourceProvider = resourceProvider;
        this.placesRepository = placesRepository;
        this.locationRepository = locationRepository;
        this.zoneRepository = zoneRepository;
        // Both places start as empty PlaceBM objects, so getCurrentPlace and getDraftPlace return
        // a value before anything is selected.
        this.draftPlace.setValue(new PlaceBM());
        this.currentPlace.setValue(new PlaceBM());
    }

    /**
     * On success, reads the saved-locations JSON from AppSettings, parses it as a PlaceBM list and
     * writes the list back. For a saved place with a parking type, type 0 sets the home parking
     * type in analytics and type 1 the work one. An empty stored string skips both steps, and
     * errors do nothing.
     */
    private void onPlaceSaved(PlaceBM place, PlaceBM savedPlace, Resource<?> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:

                String savedPlaces = AppSettings.getSavedLocation(resourceProvider.getContext());
                if (!savedPlaces.isEmpty()) {
                    // The anonymous TypeToken subclass keeps the generic List<PlaceBM> type, so
                    // Gson builds PlaceBM elements rather than maps.
                    Type listType = new TypeToken<List<PlaceBM>>() {
                    }.getType();
                    List<PlaceBM> places = GsonInstrumentation.fromJson(new Gson(), savedPlaces, listType);
                    for (PlaceBM placeItem : places) {
                        if (placeItem.getSaveTypeID() == place.getSaveTypeID()) {
                        }
                    }

                    AppSettings.saveSavedLocation(resourceProvider.getContext(), GsonInstrumentation.toJson(new Gson(), places));

                    if (savedPlace.getMetaInfoPlace() != null) {
                        if (savedPlace.getTypeID() == 0 && savedPlace.getMetaInfoPlace().getParkingType() != null) {
                            getAnalytics().setHomeParkingType(savedPlace.getMetaInfoPlace().getParkingType());
                        } else if (savedPlace.getTypeID() == 1 && savedPlace.getMetaInfoPlace().getParkingType() != null) {
                            getAnalytics().setWorkParkingType(savedPlace.getMetaInfoPlace().getParkingType());
                        }
                    }

                }

                break;
            case ERROR:
            default:
                break;
        }
    }

    private void onServiceZonesLoaded(Resource<?> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                // The unchecked cast relies on the repository delivering a DeliveryZoneBM list on
                // success.
                this.serviceZones.setValue((List<DeliveryZoneBM>) resource.getData());
                break;
            case ERROR:
                // Failures are reported on errorEvent, whereas micro-zone and zone-id failures are
                // dropped.
                errorEvent.setValue(resource.getError());
                break;
            default:
                break;
        }
    }

    private void onDeliveryZonesLoaded(Resource<?> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                this.deliveryZones.setValue((List<DeliveryZoneBM>) resource.getData());
                break;
            case ERROR:
                errorEvent.setValue(resource.getError());
                break;
            default:
                break;
        }
    }

    private void onMicroZonesLoaded(Resource<?> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                this.microZones.setValue((MicroZonesBM) resource.getData());
                break;
            case ERROR:
            default:
                break;
        }
    }

    private void applyZoneId(Resource<?> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                // The current place is read when the response arrives, so if another place was
                // selected in the meantime, the zone id lands on that place.
                getCurrentPlace().setZoneId(((ZoneIdBM) resource.getData()).getZoneId());
                break;
            case ERROR:
            default:
                break;
        }
    }

    /**
     * Builds a fresh PlaceBM for the favourites repository: the save title becomes the name, the
     * title fills both title and description, and the save type becomes the type id, with fav id 0
     * and fav false. A place without coordinates is neither saved nor logged.
     */
    private void savePlace(@NonNull PlaceBM place) {
        if (place.getLatLng() == null) {
            return;
        }
        PlaceBM placeBM = new PlaceBM();
        placeBM.setLongitude(place.getLatLng().longitude);
        placeBM.setLatitude(place.getLatLng().latitude);
        placeBM.setName(place.getSaveTitle());
        placeBM.setTitle(place.getTitle());
        placeBM.setDescription(place.getTitle());
        placeBM.setTypeID(place.getSaveTypeID());
        placeBM.setNotes(place.getNotes());
        placeBM.setFavId(0);
        placeBM.setFav(false);
        if (place.getMetaInfoPlace() != null) {
            placeBM.setMetaInfoPlace(place.getMetaInfoPlace());
        }


        // The callback captures both the given place and the copy, so onPlaceSaved can read the
        // copy's type and parking details.
        observe(placesRepository.addFavourite(placeBM), resource -> onPlaceSaved(place, placeBM, resource));


        //Event
        String latlng = String.format("%s,%s", placeBM.getLatitude(), placeBM.getLongitude());
        getAnalytics().logBranchEvent(EventFactory.locationAddConfirmed(
                "", true, placeBM.getNotes().isEmpty(), latlng
        ));
    }

    /**
     * Blanks the form inputs that applyParkingDetails reads, so details typed for one place do not
     * carry over to another.
     */
    private void clearAddressFields() {
        this.villaNumber.setValue("");
        this.streetAddressText.setValue("");
        this.parkingTypeText.setValue("");
    }

    @NonNull
    public PlaceBM getCurrentPlace() {
        // Throws if the current place was set to null; the constructor seeds a non-null value.
        return Objects.requireNonNull(this.currentPlace.getValue());
    }

    /**
     * Asks the zone repository for the zone id at the current place's coordinates; applyZoneId
     * applies the answer when it arrives.
     */
    public void resolveZone() {
        PlaceBM place = getCurrentPlace();
        observe(
                locationRepository.getZoneId(place.getLatitude(), place.getLongitude()),
                resource -> applyZoneId(resource)
        );
    }

    @Override
    public void onLocationResolved(LatLng position, String title, String city, String address) {
        shouldRefreshMap.setValue(false);
        // In editing mode the result fills the address form, with a subtitle built from address
        // and city, such as "Main St - Dubai"; otherwise it becomes the banner title.
        if (isEditing()) {
            this.addressLine.setValue(title);
            this.subtitleText.setValue(String.format("%s - %s", address, city));
        } else {
            if (pendingAddress != null) {
                pendingAddress = title;
            }
            this.titleText.setValue(title);
        }
    }

    public boolean isEditing() {
        return Objects.requireNonNull(this.editing.getValue());
    }

    public void onCloseClick(View v) {
        this.navigationEvent.setValue(new Event<>(LocationAction.CLOSE));
    }

    public void onConfirmClick(View view) {
        // Hides the confirm button before the CONFIRM action is emitted.
        this.isConfirmVisible.setValue(false);
        this.navigationEvent.setValue(new Event<>(LocationAction.CONFIRM));
    }

    /**
     * Acts only when a parking type has been entered. It then replaces the current place's meta
     * info with a new one holding the upper-cased parking type, the street address and, if
     * non-blank, the villa number. streetAddressText must be non-null here; clearAddressFields
     * keeps it as "" rather than null.
     */
    public void applyParkingDetails() {
        PlaceBM place = getCurrentPlace();
        if (parkingTypeText.getValue() != null && parkingTypeText.getValue().length() > 0) {
            String streetAddress = streetAddressText.getValue().length() == 0 ? "" : streetAddressText.getValue();
            MetaInfoPlaceBM metaInfoPlace = new MetaInfoPlaceBM();
            metaInfoPlace.setParkingType(this.parkingTypeText.getValue().toUpperCase());
            if (villaNumber.getValue() != null) {
                // A blank entry such as "  " is not stored, but a non-blank number is kept
                // untrimmed.
                if (villaNumber.getValue().trim().length() > 0) {
                    metaInfoPlace.setVillaNo(this.villaNumber.getValue());
                }
            }
            metaInfoPlace.setStreetAddress(streetAddress);
            place.setMetaInfoPlace(metaInfoPlace);
        }
    }

    public void onCurrentLocationClick() {
        this.shouldRefreshMap.setValue(true);
        this.navigationEvent.setValue(new Event<>(LocationAction.CURRENT_LOCATION));
    }

    /**
     * Map taps move the draft place, not the current one, and drop its meta info so old parking
     * details do not stay attached to the new spot.
     */
    public void onMapTapped(LatLng position) {
        isUserPinned.setValue(true);
        PlaceBM place = getDraftPlace();
        place.setLatitude(position.latitude);
        place.setLongitude(position.longitude);
        place.setMetaInfoPlace(null);
    }

    public void onLocationDetailsClick(View view) {
        this.navigationEvent.setValue(new Event<>(LocationAction.LOCATION_DETAILS));
    }

    public void onLocationNoteClick(View view) {
        this.navigationEvent.setValue(new Event<>(LocationAction.LOCATION_NOTE));
    }

    /**
     * Moves the current place to the given position; unless isFavourite is set, the place also
     * loses its fav flag and name. Meta info and the address form are cleared because they
     * described the old spot.
     */
    public void onManualLocationSet(LatLng position) {
        this.shouldRefreshMap.setValue(true);
        PlaceBM place = getCurrentPlace();
        if (!isFavourite.getValue()) {
            place.setFav(false);
            place.setName("");
        }
        place.setLatitude(position.latitude);
        place.setLongitude(position.longitude);
        place.setMetaInfoPlace(null);
        clearAddressFields();
    }

    public void onSearchCleared() {
        isFavourite.setValue(false);
        isUserPinned.setValue(false);
        this.shouldRefreshMap.setValue(true);
    }

    public void onMapMoved(LatLng position) {
        isUserPinned.setValue(false);
        this.shouldRefreshMap.setValue(true);
    }

    public void onSatelliteClick() {
        this.navigationEvent.setValue(new Event<>(LocationAction.SATELLITE));
    }

    /**
     * The old current place goes to previousPlace, and the new one is set before the summary is
     * built, since buildAddressSummary reads currentPlace.
     */
    public void selectPlace(PlaceBM place) {
        previousPlace = this.currentPlace.getValue();
        this.currentPlace.setValue(place);
        this.titleText.setValue(place.getTitle());
        this.addressSummary.setValue(buildAddressSummary());
    }

    /**
     * Works like selectPlace, but a null or empty title falls back to the place's own title. The
     * description becomes pendingAddress, the map is told not to refresh, and the address form is
     * cleared.
     */
    public void selectPlaceWithTitle(PlaceBM place, String title) {
        previousPlace = this.currentPlace.getValue();
        this.currentPlace.setValue(place);
        if (title != null && !title.isEmpty()) {
            this.titleText.setValue(title);
        } else {
            this.titleText.setValue(place.getTitle());
        }
        pendingAddress = place.getDescription();
        this.addressSummary.setValue(buildAddressSummary());
        this.shouldRefreshMap.setValue(false);
        clearAddressFields();
    }

    @Override
    public void onLocationUnavailable() {
        this.navigationEvent.setValue(new Event<>(LocationAction.EMPTY_CURRENT_LOCATION));
    }

    /**
     * Restores only a previous place that has coordinates, then clears it, so a second call does
     * nothing until a new selection is made.
     */
    public void restorePreviousPlace() {
        if (previousPlace != null && previousPlace.getLatLng() != null) {
            this.currentPlace.setValue(previousPlace);
            previousPlace = null;
        }
    }

    /**
     * Puts back the notes of the place now current, dropping notes typed for another place.
     */
    public void resetNotes() {
        this.notesText.setValue(getCurrentPlace().getNotes());
    }

    public void markMapRefresh() {
        this.shouldRefreshMap.setValue(true);
    }

    @Override
    public void onLocationSelected(PlaceBM location) {
        previousPlace = this.currentPlace.getValue();
        this.editing.setValue(true);
        this.currentPlace.setValue(location);
        this.isUserPinned.setValue(location.isCurrentLocation());
        this.addressLine.setValue(location.getTitle());
        this.notesText.setValue(location.getNotes());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the three zone loads, then resets the draft place to a non-favourite place of
        // type 4, named and titled with the localised current-location string.
        this.isLoading.setValue(true);
        loadDeliveryZones();
        loadServiceZones();
        loadMicroZones(resourceProvider.getContext().getResources());
        String currentLocation = resourceProvider.getString(R.string.current_location);
        PlaceBM place = getDraftPlace();
        place.setTitle(currentLocation);
        place.setName(currentLocation);
        place.setTypeID(4);
        place.setFav(false);
    }

    /**
     * The banner title comes from the save title for a place marked to save, otherwise from the
     * name for a favourite, otherwise from the title. Only in that last case are the edited
     * address line and notes written back, after the title is read, so the banner keeps the old
     * title. The place is stored only when favourite is true, it is marked to save and it has
     * coordinates. The current place then becomes previousPlace.
     */
    public void finishEditing(boolean favourite) {
        PlaceBM place = getCurrentPlace();
        String addressLine = this.addressLine.getValue();
        String notes = this.notesText.getValue();
        if (place.isShouldSave()) {
            this.titleText.setValue(place.getSaveTitle());
        } else if (place.isFav()) {
            this.titleText.setValue(place.getName());
        } else {
            this.titleText.setValue(place.getTitle());
            place.setTitle(addressLine);
            place.setNotes(notes);
        }
        this.addressSummary.setValue(buildAddressSummary());
        if (favourite && place.isShouldSave() && place.getLatLng() != null) {
            place.setFav(true);
            savePlace(place);
        }
        previousPlace = this.currentPlace.getValue();
    }

    private void loadServiceZones() {
        observe(zoneRepository.getDeliveryZones(), resource -> onServiceZonesLoaded(resource));
    }

    private void loadDeliveryZones() {
        observe(locationRepository.getDeliveryZones(), resource -> onDeliveryZonesLoaded(resource));
    }

    private void loadMicroZones(Resources resources) {
        observe(
                locationRepository.getMicroZones(resources),
                resource -> onMicroZonesLoaded(resource)
        );
    }

    @Nullable
    public String getAddressSummary() {
        return this.addressSummary.getValue();
    }

    /**
     * Returns "" unless the current place has meta info with a parking type. A type matching the
     * outdoors or indoors string, ignoring case, gives the street address. A villa type joins the
     * villa number and street address with a hyphen: "12" and "Main St" give "12-Main St", and a
     * missing villa number gives "-Main St". Any other type gives "".
     */
    private String buildAddressSummary() {
        PlaceBM place = this.currentPlace.getValue();

        if (place == null) {
            return "";
        }

        if (place.getMetaInfoPlace() == null) {
            return "";
        }

        if (place.getMetaInfoPlace().getParkingType() == null) {
            return "";
        }

        if (place.getMetaInfoPlace().getParkingType().equalsIgnoreCase(resourceProvider.getString(R.string.outdoors)) || place.getMetaInfoPlace().getParkingType().equalsIgnoreCase(resourceProvider.getString(R.string.indoors))) {
            return place.getMetaInfoPlace().getStreetAddress() != null ? place.getMetaInfoPlace().getStreetAddress() : "";
        } else if (place.getMetaInfoPlace().getParkingType().equalsIgnoreCase(resourceProvider.getString(R.string.villa))) {
            String v = place.getMetaInfoPlace().getVillaNo() == null ? "" : place.getMetaInfoPlace().getVillaNo();
            String a = place.getMetaInfoPlace().getStreetAddress() != null ? place.getMetaInfoPlace().getStreetAddress() : "";
            return v + "-" + a;
        }
        return "";
    }

    @NonNull
    public String getInitialTitle() {
        if (pendingAddress != null) {
            String value = pendingAddress;
            pendingAddress = null;
            return value;
        } else if (this.titleText.getValue() != null) {
            return this.titleText.getValue();
        } else {
            return "";
        }
    }

    /**
     * The location banner's shimmer while shouldRefreshMap is set (the address is being resolved),
     * and its subtitle once it is resolved.
     */
    public int getLoadingVisibility() {
        return View.VISIBLE;
    }

    /**
     * The banner's subtitle while the address is being resolved.
     */
    public int getSubtitleVisibility() {
        return View.GONE;
    }

    /**
     * The banner's title while the address is being resolved, and its shimmer once it is resolved.
     */
    public int getTitleVisibility() {
        return View.GONE;
    }

    @NonNull
    public PlaceBM getDraftPlace() {
        // Throws only if the draft place was set to null; the constructor seeds it and onStart
        // relabels it.
        return Objects.requireNonNull(this.draftPlace.getValue());
    }

    /**
     * Actions emitted through navigationEvent for the view to carry out.
     */
    public enum LocationAction {
        LOCATION_DETAILS,
        CLOSE,
        CONFIRM,
        LOCATION_NOTE,
        CURRENT_LOCATION,
        SATELLITE,
        EMPTY_CURRENT_LOCATION,
        NONE,
    }
}

/*
 * Holds the state behind the update-location screen and talks to the favourite locations
 * repository. loadFavourites, run from onStart, fetches the stored favourites, records whether a
 * home (type 0) and a work (type 1) entry exist and keeps their ids, then sets favouritesLoaded.
 * savePlace and updatePlace send an add or edit request and ignore places without coordinates.
 * Their results set placeSaved, placeUpdated or error, rewrite the cached favourites in app
 * settings and report the parking type to analytics. The fragment writes the parking and name
 * LiveData and reads them back on save.
 */
package com.dalrevel.feature.tracking.updateLocation;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.common.resources.StringResourceProvider;
import app.external.analytics.EventFactory;
import app.models.favLocations.EditFavoriteLocationRequestEvent;
import app.models.favLocations.FavouriteLocationsBusinessModel;
import app.models.favLocations.LocationsBusinessModel;
import app.models.map.PlaceBM;
import app.core.result.Resource;
import app.repo.FavouriteLocationsRepository;

import com.dalrevel.structure.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class UpdateLocationViewModel extends BaseViewModel {

    /**
     * Shared by the fragment and the layout; they start empty, and an empty parkingType means no
     * choice has been made yet.
     */
    public final MutableLiveData<String> parkingType = new MutableLiveData<>("");
    public final MutableLiveData<String> villaNo = new MutableLiveData<>("");
    public final MutableLiveData<String> streetAddress = new MutableLiveData<>("");

    /**
     * Ids of the existing home and work favourites; null until a load finds a matching entry.
     */
    private Integer homeFavId;
    private Integer workFavId;

    public final MutableLiveData<Boolean> favouritesLoaded = new MutableLiveData<>(false);
    public final MutableLiveData<String> placeName = new MutableLiveData<>("");
    /**
     * Slot of the favourite being created (0 home, 1 work); it has no initial value until the
     * fragment sets one.
     */
    public final MutableLiveData<Integer> typeId = new MutableLiveData<>();
    /**
     * Both result flags start false and are only ever set to true in this class.
     */
    public final MutableLiveData<Boolean> placeSaved = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> placeUpdated = new MutableLiveData<>(false);
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();

    /**
     * Start true, and only a successful load with a matching entry sets them false, so before
     * loading both slots look free.
     */
    private boolean homeMissing = true;

    private boolean workMissing = true;

    public boolean isHomeMissing() {
        return homeMissing;
    }

    public boolean isWorkMissing() {
        return workMissing;
    }

    @NonNull
    private final FavouriteLocationsRepository repository;

    @NonNull
    private final StringResourceProvider prefKeys;

    public UpdateLocationViewModel(@NonNull FavouriteLocationsRepository repository, @NonNull StringResourceProvider prefKeys) {
        this.repository = repository;
        this.prefKeys = prefKeys;
    }

    /**
     * Only SUCCESS is handled; any other status leaves favouritesLoaded false. With several
     * entries of one type, the last id in the list wins. A null or empty list still marks loading
     * as done, with both slots missing.
     */
    private void onFavouritesResult(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                if (((FavouriteLocationsBusinessModel) result.getData()).getFavouriteLocations() != null) {

                    if (((FavouriteLocationsBusinessModel) result.getData()).getFavouriteLocations().size() > 0) {

                        for (LocationsBusinessModel location : (((FavouriteLocationsBusinessModel) result.getData()).getFavouriteLocations())) {

                            if (location.getLocType() == 0) {
                                homeMissing = false;
                                homeFavId = location.getFav_id();
                            } else if (location.getLocType() == 1) {
                                workMissing = false;
                                workFavId = location.getFav_id();
                            }
                        }

                    }

                }
                favouritesLoaded.setValue(true);
                break;
            default:
                break;
        }
    }

    /**
     * placeSaved is set on every success. setValue notifies active observers immediately, so the
     * fragment callback runs before the preference write that follows.
     */
    private void onPlaceAddResult(PlaceBM place, Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                String prefFavouritesString = AppSettings.getSavedLocation(prefKeys.getContext());

                placeSaved.setValue(true);

                // When nothing is cached, the rewrite and the parking-type analytics are both
                // skipped.
                if (!prefFavouritesString.isEmpty()) {

                    List<PlaceBM> favouriteLocations;

                    Type t = new TypeToken<List<PlaceBM>>() {
                    }.getType();

                    favouriteLocations = new Gson().fromJson(prefFavouritesString, t);

                    // Reads the save type of each stored favourite and of the new place; the values are not used
                    for (PlaceBM fav : favouriteLocations) {

                        fav.getSaveTypeID();
                        place.getSaveTypeID();

                    }

                    AppSettings.saveSavedLocation(prefKeys.getContext(), new Gson().toJson(favouriteLocations));

                    // The parking type is reported as the home or work property by typeID 0 or 1;
                    // other type ids are not reported.
                    if (place.getMetaInfoPlace() != null) {
                        if (place.getTypeID() == 0 && place.getMetaInfoPlace().getParkingType() != null) {
                            getAnalytics().setHomeParkingType(place.getMetaInfoPlace().getParkingType());
                        } else if (place.getTypeID() == 1 && place.getMetaInfoPlace().getParkingType() != null) {
                            getAnalytics().setWorkParkingType(place.getMetaInfoPlace().getParkingType());
                        }
                    }

                }
                break;
            case ERROR:

                // The error goes to the error LiveData, which the fragment passes to onFailure
                // when it has a message.
                error.setValue(result.getError());
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors onPlaceAddResult, but it sets placeUpdated and logs a locationEdited event, with
     * true on success and false on error.
     */
    private void onPlaceUpdateResult(PlaceBM place, Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                String prefFavouritesString = AppSettings.getSavedLocation(prefKeys.getContext());

                placeUpdated.setValue(true);

                if (!prefFavouritesString.isEmpty()) {

                    List<PlaceBM> favouriteLocations;

                    Type t = new TypeToken<List<PlaceBM>>() {
                    }.getType();

                    favouriteLocations = new Gson().fromJson(prefFavouritesString, t);

                    // Reads the save type of each stored favourite and of the updated place; the values are not used
                    for (PlaceBM fav : favouriteLocations) {

                        fav.getSaveTypeID();
                        place.getSaveTypeID();

                    }

                    AppSettings.saveSavedLocation(prefKeys.getContext(), new Gson().toJson(favouriteLocations));

                    getAnalytics().logBranchEvent(EventFactory.locationEdited(true));

                    if (place.getMetaInfoPlace() != null) {
                        if (place.getTypeID() == 0 && place.getMetaInfoPlace().getParkingType() != null) {
                            getAnalytics().setHomeParkingType(place.getMetaInfoPlace().getParkingType());
                        } else if (place.getTypeID() == 1 && place.getMetaInfoPlace().getParkingType() != null) {
                            getAnalytics().setWorkParkingType(place.getMetaInfoPlace().getParkingType());
                        }
                    }

                }
                break;
            case ERROR:

                getAnalytics().logBranchEvent(EventFactory.locationEdited(false));

                error.setValue(result.getError());
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        loadFavourites();
    }

    /**
     * A place without coordinates is dropped with no result or error posted, so the fragment's
     * callback is not called.
     */
    public void savePlace(@NonNull PlaceBM place) {
        if (place.getLatLng() == null) {
            return;
        }

        observe(repository.addFavourite(place), r -> onPlaceAddResult(place, r));

        // The add event is logged once the request is started, not when it succeeds. Its third
        // argument is true when the place has no notes, and the last is "latitude,longitude".
        getAnalytics().logBranchEvent(EventFactory.locationAddConfirmed("", true, place.getNotes().isEmpty() ? true : false, String.format("%s,%s", place.getLatitude(), place.getLongitude())));
    }

    public void updatePlace(@NonNull PlaceBM place) {
        if (place.getLatLng() == null) {
            return;
        }

        // The edit request carries the place's favId, which the fragment set from the home or work
        // id or from pendingFavId.
        observe(repository.editFavourite(new EditFavoriteLocationRequestEvent(place.getFavId(), place)), r -> onPlaceUpdateResult(place, r));

    }

    public void loadFavourites() {
        observe(repository.getFavourites(), this::onFavouritesResult);
    }

    public Integer getHomeFavId() {
        return homeFavId;
    }

    public Integer getWorkFavId() {
        return workFavId;
    }

}

package com.dalrevel.helper;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;

import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.favLocations.EditFavoriteLocationRequestEvent;
import app.models.favLocations.FavouriteLocationsBusinessModel;
import app.models.favLocations.HistoricalLocationBusinessModel;
import app.models.favLocations.LocationsBusinessModel;
import app.models.map.PlaceBM;
import app.repo.FavouriteLocationsRepository;

import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

public class FavouriteLocationsPresenter {

    private final Activity activity;
    private final Lazy<FavouriteLocationsRepository> repoProvider = org.koin.java.KoinJavaComponent.inject(FavouriteLocationsRepository.class);
    private final LocationsCallback callback;
    private boolean skipNextCallback = false;


    public interface LocationsCallback {
        void onLocationsLoaded(ArrayList<LocationsBusinessModel> favouriteLocations, List<HistoricalLocationBusinessModel> historicalLocations);
    }

    public FavouriteLocationsPresenter(Context activity, LocationsCallback callback) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = ((Activity) activity);
        this.callback = callback;
    }

    public LiveData<Resource<FavouriteLocationsBusinessModel>> getFavourites() {
        return repoProvider.getValue().getFavourites();
    }

    public LiveData<Resource<PlaceBM>> addPlace(PlaceBM place) {
        return repoProvider.getValue().addFavourite(place);
    }

    public LiveData<Resource<EmptyBusinessModel>> editFavourite(PlaceBM place, Integer id) {
        return repoProvider.getValue().editFavourite(new EditFavoriteLocationRequestEvent(id, place));
    }

    /**
     * Slots 0 and 1 always hold home (type 0) and work (type 1) placeholders that carry only a
     * name.
     */
    private ArrayList<LocationsBusinessModel> buildDefaultLocations() {

        ArrayList<LocationsBusinessModel> locations = new ArrayList<>();
        LocationsBusinessModel home = new LocationsBusinessModel();
        home.setLocType(0);
        home.setName(activity.getResources().getString(R.string.home).toUpperCase());
        locations.add(home);
        LocationsBusinessModel work = new LocationsBusinessModel();
        work.setLocType(1);
        work.setName(activity.getResources().getString(R.string.work).toUpperCase());
        locations.add(work);
        return locations;
    }

    public void handleFavourites(FavouriteLocationsBusinessModel data) {

        ArrayList<LocationsBusinessModel> favLocations = buildDefaultLocations();
        ArrayList<LocationsBusinessModel> locations = new ArrayList<>();

        if (data.getFavouriteLocations() != null && data.getFavouriteLocations().size() > 0) {
            locations.addAll(data.getFavouriteLocations());

            for (LocationsBusinessModel loc : data.getFavouriteLocations()) {
                // A saved favourite of type 0 or 1 replaces its placeholder, and the last one of a
                // type wins. Any other type is appended after them.
                if (favLocations.get(0).getLocType().equals(loc.getLocType())) {

                    favLocations.set(0, loc);

                } else if (favLocations.get(1).getLocType().equals(loc.getLocType())) {

                    favLocations.set(1, loc);

                } else {
                    favLocations.add(loc);
                }
            }

            Collections.sort(locations,
                    (LocationsBusinessModel o1, LocationsBusinessModel o2) -> (o1.getLocType() > (o2.getLocType()) ? 1 : -1));
        } else {
            locations.addAll(favLocations);
        }

        if (skipNextCallback) {
            skipNextCallback = false;
            return;
        }

        ArrayList<HistoricalLocationBusinessModel> historical = new ArrayList<>();
        if (data.getHistoricalLocations() != null && data.getHistoricalLocations().size() > 0) {
            historical.addAll(data.getHistoricalLocations());
        }

        // favLocations always holds at least the two home and work entries. historical is an empty
        // list, never null, when there is no history.
        callback.onLocationsLoaded(favLocations, historical);
    }
}

/*
 * Adds, edits and lists the user's saved locations through the favourite-location remote source,
 * wrapping each result with mapLiveModel into LiveData of Resource.
 */
package app.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.favLocations.EditFavoriteLocationRequestEvent;
import app.models.favLocations.FavouriteLocationsBusinessModel;
import app.models.map.PlaceBM;
import app.remote.FavLocationRemoteSource;

public class FavouriteLocationsRepository implements ListResponseTransformer {

    private final FavLocationRemoteSource favouritesApi;

    public FavouriteLocationsRepository(FavLocationRemoteSource favouritesApi) {
        this.favouritesApi = favouritesApi;
    }

    /**
     * Returns a PlaceBM from the source, whereas editing yields only an EmptyBusinessModel.
     */
    public LiveData<Resource<PlaceBM>> addFavourite(@NonNull PlaceBM location) {
        return mapLiveModel(favouritesApi.addFavLocation(location));
    }

    public LiveData<Resource<EmptyBusinessModel>> editFavourite(@NonNull EditFavoriteLocationRequestEvent requestEvent) {
        return mapLiveModel(favouritesApi.updateFavLocation(requestEvent));
    }

    /**
     * The whole set comes back as one business model rather than a list, so mapLiveModel is used
     * instead of mapLiveModelList.
     */
    public LiveData<Resource<FavouriteLocationsBusinessModel>> getFavourites() {
        return mapLiveModel(favouritesApi.fetchFavLocations());
    }
}

/*
 * Sends add, edit and list requests for a user's favourite locations through VendorApi, each
 * carrying the access token from AppSettings. It returns the call's LiveData after passing it
 * through mapStatusLiveData. Add and edit copy the same PlaceBM fields into their own request
 * types: the title as the address, the coordinates as strings, the name in upper case, non-empty
 * notes and any meta info. The four ResponseTransformer methods all forward to ResponseMappers
 * with this instance, so the response mapping is shared with the other remote sources.
 */
package app.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.common.AppSettings;
import app.core.ResponseMappers;
import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.VendorApi;
import app.models.CommonParams;
import app.models.EmptyRemoteModel;
import app.models.favLocations.EditFavoriteLocationRequestEvent;
import app.models.favLocations.FavLocationRequest;
import app.models.favLocations.FavouriteLocationsRemoteModel;
import app.models.favLocations.UpdateFavLocationRequest;
import app.models.map.PlaceBM;
import app.models.map.PlaceRM;

public class FavLocationRemoteSource implements ResponseTransformer {

    /**
     * Endpoint client that every request here is sent through.
     */
    private final VendorApi apiService;
    /**
     * Gives the access token for each request.
     */
    private final AppSettings dataManager;

    public FavLocationRemoteSource(VendorApi apiService, AppSettings dataManager) {
        this.apiService = apiService;
        this.dataManager = dataManager;
    }

    /**
     * Precondition: placeBM.getName() must not be null, because it is upper-cased without a check
     * and would throw NullPointerException.
     */
    public LiveData<Resource<PlaceRM>> addFavLocation(@NonNull PlaceBM placeBM) {
        FavLocationRequest request = new FavLocationRequest();
        request.app_access_token = dataManager.getAccessToken();
        request.app_device_type = AppSettings.getDefaultRetryCount();
        request.address = placeBM.getTitle();
        request.latitude = String.valueOf(placeBM.getLatitude());
        request.longitude = String.valueOf(placeBM.getLongitude());
        // Upper-cased in the device's default locale, so "Home" is sent as "HOME".
        request.name = placeBM.getName().toUpperCase();
        // Null or empty notes leave request.note at its initial value, so an empty string is never
        // sent as a note.
        if (placeBM.getNotes() != null && placeBM.getNotes().length() > 0)
            request.note = placeBM.getNotes();
        // Location types 0 and 1 pass through unchanged, and any other value, for example 5 or -1,
        // is sent as 2.
        if (placeBM.getTypeID() == 0 || placeBM.getTypeID() == 1) {
            request.loc_type = placeBM.getTypeID();
        } else {
            request.loc_type = 2;
        }
        if (placeBM.getMetaInfoPlace() != null) {
            // MetaInfo is an inner class, so it needs an enclosing FavLocationRequest instance.
            // This spare request only provides that instance, and the MetaInfo is then attached to
            // request, not to the spare.
            FavLocationRequest favLocationRequest = new FavLocationRequest(); //We create this object to take MetaInfo to outside clazz!
            FavLocationRequest.MetaInfo metaInfo = favLocationRequest.new MetaInfo();
            // The parking type is always copied, while the villa number and street address below
            // are copied only when they are non-null.
            metaInfo.parking_type = placeBM.getMetaInfoPlace().getParkingType();

            if (placeBM.getMetaInfoPlace().getVillaNo() != null)
                metaInfo.villa_no = placeBM.getMetaInfoPlace().getVillaNo(); // Villa no.
            // The street address is stored in my_random_field.
            if (placeBM.getMetaInfoPlace().getStreetAddress() != null)
                metaInfo.my_random_field = placeBM.getMetaInfoPlace().getStreetAddress();

            request.meta_info = metaInfo;
        }
        return mapStatusLiveData(apiService.addFavLocation(request));
    }

    /**
     * Builds the same fields as addFavLocation plus fav_id. Unlike add, it sends the place's type
     * ID unchanged, with no folding into 0, 1 or 2. The event's address must be non-null and have
     * a non-null name.
     */
    public LiveData<Resource<EmptyRemoteModel>> updateFavLocation(@NonNull EditFavoriteLocationRequestEvent event) {
        Integer favID = event.getFavId();
        PlaceBM placeBM = event.getAddress();
        UpdateFavLocationRequest request = new UpdateFavLocationRequest();
        request.app_access_token = dataManager.getAccessToken();
        request.app_device_type = AppSettings.getDefaultRetryCount();
        request.fav_id = favID;
        request.loc_type = placeBM.getTypeID();
        request.address = placeBM.getTitle();
        request.latitude = String.valueOf(placeBM.getLatitude());
        request.longitude = String.valueOf(placeBM.getLongitude());
        request.name = placeBM.getName().toUpperCase();
        if (placeBM.getNotes() != null && placeBM.getNotes().length() > 0)
            request.note = placeBM.getNotes();
        if (placeBM.getMetaInfoPlace() != null) {
            // A spare instance is needed only to create the inner MetaInfo, as in addFavLocation.
            UpdateFavLocationRequest updateFavLocationRequest = new UpdateFavLocationRequest(); //We create this object to take MetaInfo to outside clazz!
            UpdateFavLocationRequest.MetaInfo metaInfo = updateFavLocationRequest.new MetaInfo();
            metaInfo.parking_type = placeBM.getMetaInfoPlace().getParkingType();

            if (placeBM.getMetaInfoPlace().getVillaNo() != null)
                metaInfo.villa_no = placeBM.getMetaInfoPlace().getVillaNo(); // Villa no.
            if (placeBM.getMetaInfoPlace().getStreetAddress() != null)
                metaInfo.my_random_field = placeBM.getMetaInfoPlace().getStreetAddress();

            request.meta_info = metaInfo;
        }
        // The edit endpoint's response is mapped like the add response, but it is typed as
        // EmptyRemoteModel.
        return mapStatusLiveData(apiService.editFavLocation(request));
    }

    /**
     * Sends the list request as a parameter map rather than a request object. The map holds the
     * token and app_device_type.
     */
    public LiveData<Resource<FavouriteLocationsRemoteModel>> fetchFavLocations() {
        CommonParams.Builder requestParams = new CommonParams.Builder()
                .add("app_access_token", dataManager.getAccessToken())
                .add("app_device_type", AppSettings.getDefaultRetryCount());
        // The builder is built only here, and its map is handed straight to the API call.
        return mapStatusLiveData(apiService.getFavLocations(requestParams.build().getMap()));
    }

    // Delegates to the interface's default implementations
    @Override
    public Resource mapStringStatusResponse(Resource resource) {
        return ResponseMappers.mapStringStatusResponse(this, resource);
    }

    @Override
    public LiveData mapStatusLiveData(LiveData data) {
        return ResponseMappers.mapStatusLiveData(this, data);
    }

    @Override
    public Resource mapStatusResponse(Resource resource) {
        return ResponseMappers.mapStatusResponse(this, resource);
    }

    @Override
    public LiveData mapStringStatusLiveData(LiveData data) {
        return ResponseMappers.mapStringStatusLiveData(this, data);
    }
}

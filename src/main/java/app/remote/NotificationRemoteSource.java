/*
 * Fetches the notification list from VendorApi with only the access token as a parameter, and
 * returns the LiveData after mapStatusLiveData. The four ResponseTransformer methods forward to
 * the shared ResponseMappers.
 */
package app.remote;

import androidx.lifecycle.LiveData;

import app.common.AppSettings;
import app.core.ResponseMappers;
import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.VendorApi;
import app.models.CommonParams;
import app.models.notification.NotificationListRemoteModel;

public class NotificationRemoteSource implements ResponseTransformer {

    /**
     * Endpoint client used for the single notification request.
     */
    private final VendorApi apiService;
    private final AppSettings dataManager;

    public NotificationRemoteSource(VendorApi apiService, AppSettings dataManager) {
        this.apiService = apiService;
        this.dataManager = dataManager;
    }

    public LiveData<Resource<NotificationListRemoteModel>> getNotifications() {
        // Unlike the favourite-location list request, only app_access_token is sent here, with no
        // app_device_type entry.
        CommonParams requestParams = new CommonParams.Builder()
                .add("app_access_token", dataManager.getAccessToken())
                .build();
        return mapStatusLiveData(apiService.getNotifications(requestParams.getMap()));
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

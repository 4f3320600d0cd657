/*
 * Fetches the user's notification list from the notification remote source and returns it through
 * mapLiveModel as LiveData of Resource; the repository holds only that source.
 */
package app.repo;

import androidx.lifecycle.LiveData;

import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.notification.NotificationListBusinessModel;
import app.remote.NotificationRemoteSource;

public class NotificationRepository implements ListResponseTransformer {

    private final NotificationRemoteSource notificationApi;


    public NotificationRepository(NotificationRemoteSource notificationApi) {
        this.notificationApi = notificationApi;
    }

    public LiveData<Resource<NotificationListBusinessModel>> getNotifications() {
        return mapLiveModel(notificationApi.getNotifications());
    }
}

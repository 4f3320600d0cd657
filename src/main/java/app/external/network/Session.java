package app.external.network;

import androidx.lifecycle.LiveData;

import app.core.result.Resource;
import app.models.trackOrder.TrackOrderRM;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Live tracking of a fuel order: its status name and the driver's remaining time.
 */
public interface Session {

    @GET("tracking/v1/orders/{documentId}")
    LiveData<Resource<TrackOrderRM>> trackOrder(@Path("documentId") String documentId);
}

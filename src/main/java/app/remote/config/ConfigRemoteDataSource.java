/*
 * Turns a remote-config fetch into a LiveData of RemoteConfigRemoteModel. watchConfigReady starts
 * the fetch and emits either a placeholder success or the task's exception. getConfig maps that
 * signal through toConfigModel, which reads three stored config keys only after the fetch has
 * succeeded.
 */
package app.remote.config;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.models.config.RemoteConfigRemoteModel;
import app.models.config.network.PostOrderETAResponse;
import app.models.config.network.PreOrderPeaksResponse;
import app.models.config.network.TrackingEtaResponse;
import app.remote.config2.RemoteConfigManager;

public class ConfigRemoteDataSource implements ResponseTransformer {

    @NonNull
    private final RemoteConfigManager remoteConfigStore;

    public ConfigRemoteDataSource(@NonNull RemoteConfigManager remoteConfigStore) {
        this.remoteConfigStore = remoteConfigStore;
    }

    /**
     * The fetch starts as soon as this is called, not when the LiveData is observed; a failed task
     * with no exception sets no value, so observers receive nothing.
     */
    private LiveData<Resource<Object>> watchConfigReady() {
        MutableLiveData<Resource<Object>> data = new MutableLiveData<>();
        remoteConfigStore.fetchConfig(task -> {
            if (task.isSuccessful()) {
                // The payload is a bare Object because only the SUCCESS status is read downstream.
                data.setValue(Resource.success(new Object()));
            } else if (task.getException() != null) {
                data.setValue(Resource.error(task.getException()));
            }
        });
        return data;
    }

    @NonNull
    private RemoteConfigRemoteModel buildConfigModel() {

        TrackingEtaResponse trackingEtaResponse = remoteConfigStore.getObject("tracking_eta_range", TrackingEtaResponse.class);
        PostOrderETAResponse postOrderEtaResponse = remoteConfigStore.getObject("post_order_eta_range", PostOrderETAResponse.class);
        PreOrderPeaksResponse preOrderPeaksResponse = remoteConfigStore.getObject("peak_slots", PreOrderPeaksResponse.class);

        return new RemoteConfigRemoteModel(trackingEtaResponse, postOrderEtaResponse, preOrderPeaksResponse);
    }

    // Once the fetch has succeeded, read the stored values into the model; otherwise pass the error on.
    private Resource toConfigModel(Resource response) {
        if (response.getStatus() == Resource.Status.SUCCESS) {
            return Resource.success(buildConfigModel());
        }

        return Resource.error(response.getError());
    }

    public LiveData<Resource<RemoteConfigRemoteModel>> getConfig() {
        LiveData<Resource<Object>> configState = watchConfigReady();
        // The mapping function runs only while the mapped LiveData has an active observer.
        return Transformations.map(configState, this::toConfigModel);
    }

}

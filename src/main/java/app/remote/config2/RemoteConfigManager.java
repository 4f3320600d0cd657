/*
 * Wraps the Firebase Remote Config singleton. The constructor registers XML defaults, fetchConfig
 * downloads values and activates them before notifying the caller, and getObject parses a stored
 * string value into a given type with Gson.
 */
package app.remote.config2;

import androidx.annotation.NonNull;

import com.mena.customer.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.TimeUnit;

@Instrumented
public class RemoteConfigManager {
    /**
     * Four hours, or 14400 seconds, passed to fetch as the minimum fetch interval, so a fetch
     * inside that window of the last one is answered from the cache.
     */
    private final long cacheExpirySeconds = TimeUnit.HOURS.toSeconds(4);

    @NonNull
    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigManager() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        applyDefaults();
    }

    private long getCacheExpirySeconds() {
        return cacheExpirySeconds;
    }

    @NonNull
    private String getString(String key) {
        return remoteConfig.getString(key);
    }

    // Activates the fetched values on success, then forwards the result to the caller
    private void onFetchComplete(OnCompleteListener<Void> onCompleteListener, Task task) {
        // On success the caller's listener is called once activation completes; otherwise it is
        // called right away. Either way it receives the same fetch task.
        if (task.isSuccessful())
            remoteConfig.activate().addOnCompleteListener(activated -> onCompleteListener.onComplete(task));
        else
            onCompleteListener.onComplete(task);
    }

    public void fetchConfig(@NonNull OnCompleteListener<Void> onCompleteListener) {
        remoteConfig.fetch(getCacheExpirySeconds())
                .addOnCompleteListener(task -> onFetchComplete(onCompleteListener, task));
    }

    /**
     * Any Gson failure, such as JSON whose shape does not match clazz, is rethrown as
     * IllegalArgumentException naming the key, so callers catch that rather than a parsing
     * exception.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        try {
            return GsonInstrumentation.fromJson(new Gson(),json, clazz);
        } catch (Exception e) {
            throw new IllegalArgumentException("Object stored with key " + key + " is instanceof other class");
        }
    }

    /**
     * The returned task is not awaited, so the defaults may still be loading right after
     * construction.
     */
    public void applyDefaults() {
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }
}

/*
 * Sends a BranchEvent to Firebase Analytics by copying its parameter map into a Bundle and logging
 * that Bundle under the event's name. logEvent is package-private, so only this package can call
 * it.
 */
package app.external.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseTracker {

    @NonNull
    private final FirebaseAnalytics analytics;

    public FirebaseTracker(Context context) {
        //Obtain the Firebase Analytics instance
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Copies only values whose class is exactly String, Integer, Double, Float or Boolean; nulls
     * and any other type, such as Long, are dropped without notice. Strings are lowercased with
     * the default locale, so "ABC" is sent as "abc".
     */
    private Bundle toBundle(@NonNull BranchEvent event) {
        Bundle bundle = new Bundle();
        //Add event parameters
        if (event.getParameters() != null) {
            for (Map.Entry<String, Object> param : event.getParameters().entrySet()) {
                if (param.getValue() != null && param.getValue().getClass() == String.class) {
                    bundle.putString(param.getKey(), String.valueOf(param.getValue()).toLowerCase());
                } else if (param.getValue() != null && param.getValue().getClass() == Integer.class) {
                    bundle.putInt(param.getKey(), (int) param.getValue());
                } else if (param.getValue() != null && param.getValue().getClass() == Double.class) {
                    bundle.putDouble(param.getKey(), (double) param.getValue());
                } else if (param.getValue() != null && param.getValue().getClass() == Float.class) {
                    bundle.putFloat(param.getKey(), (float) param.getValue());
                } else if (param.getValue() != null && param.getValue().getClass() == Boolean.class) {
                    bundle.putBoolean(param.getKey(), (Boolean) param.getValue());
                }
            }
        }
        return bundle;
    }

    void logEvent(BranchEvent event) {
        analytics.logEvent(event.getName(), toBundle(event));
    }
}

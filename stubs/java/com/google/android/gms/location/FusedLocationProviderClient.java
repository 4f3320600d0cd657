// Stand-in for Google Play services Location's FusedLocationProviderClient: fixes come from
// android.location.LocationManager's GPS and network providers (the newest known fix first, then
// each new one), delivered to the callback on the given looper.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the Play services client, which picks its sources and power use by a request's priority
 * and honours its fastest interval, this stub ignores both: every request listens to each GPS and
 * network provider the LocationManager has, at the request's interval with no minimum distance.
 */
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to request location updates.");
        }
        Looper target = looper != null ? looper : Looper.myLooper();
        if (target == null) throw new IllegalStateException("looper is null and the calling thread has no looper");
        removeLocationUpdates(callback);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (!manager.getAllProviders().contains(provider)) continue;
            manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (newest == null || known.getTime() > newest.getTime())) newest = known;
        }
        if (newest != null) {
            Location first = newest;
            new Handler(target).post(() -> {
                synchronized (listeners) {
                    if (listeners.get(callback) != listener) return;
                }
                listener.onLocationChanged(first);
            });
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}

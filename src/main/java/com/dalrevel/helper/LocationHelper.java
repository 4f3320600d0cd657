/*
 * Combines runtime location permissions with Google's fused location provider to get a single
 * device fix for an Activity and report it through LocationHelperListener. requestPermissions
 * starts the flow. The activity forwards the permission result through onRequestPermissionsResult
 * to PermissionManager, which calls onGranted, onShowRationale or onPermanentlyDenied. onGranted
 * checks the location settings. On success, high-accuracy updates start and the first non-null fix
 * stops them; a failed check either launches the system resolution dialog or reports a denial. The
 * clients, request and callback are built once in the constructor and reused for every check.
 */
package com.dalrevel.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.ArrayList;

public class LocationHelper implements PermissionManager.PermissionCallback {

    private Context context;
    private Activity activity;
    private LocationHelperListener listener;

    // location services
    private Location lastLocation;

    // location callbacks
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;

    // location clients
    private FusedLocationProviderClient fusedClient;
    private SettingsClient settingsClient;

    private LocationSettingsRequest settingsRequest;

    // permission helper
    private PermissionManager permissionHelper;
    private ArrayList<String> permissions;

    /**
     * Builds the fused and settings clients against the activity, plus the callback for a single
     * fix. The high-accuracy request asks for updates every 500 ms and accepts them as often as
     * every 100 ms. The settings request is derived from that location request.
     */
    @SuppressLint("RestrictedApi")
    private void initLocationClients() {

        // Google location services
        fusedClient = LocationServices.getFusedLocationProviderClient(activity);
        settingsClient = LocationServices.getSettingsClient(activity);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // The listener is told even when the result has no location. Updates stop only
                // after a non-null fix arrives, so a null result keeps them running.
                lastLocation = locationResult.getLastLocation();
                listener.onLocationChanged(lastLocation);

                // stop updating after the first location
                if (lastLocation != null) stopLocationUpdates();
            }
        };

        // Init locations
        locationRequest = new LocationRequest();
        locationRequest.setInterval(500L);
        locationRequest.setFastestInterval(100L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Init location settings
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
    }

    /**
     * Runs as the success listener of the settings check, so permissions are checked again here.
     * If neither fine nor coarse location is granted, nothing is requested and the listener hears
     * nothing. The activity-bound task listener runs on the main thread, so Looper.myLooper()
     * delivers results there.
     */
    private void requestLocationUpdates(LocationSettingsResponse locationSettingsResponse) {
        Log.i("Location Helper", "All location settings are satisfied.");

        boolean hasFineLocationAccess = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean hasCoarseLocationAccess =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

        // request location updates when either permission is granted
        if (hasFineLocationAccess || hasCoarseLocationAccess) {
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    private void handleSettingsException(Exception e) {
        if (e instanceof ApiException) {
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                // RESOLUTION_REQUIRED opens the system dialog for turning on location, with
                // request code 2000. The answer goes to the activity's onActivityResult, and
                // nothing in this class resumes the flow afterwards.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    Log.i("Location Helper", "Location settings are not satisfied. Attempting to upgrade location settings ");
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the
                        // result in onActivityResult().
                        ResolvableApiException rae = (ResolvableApiException) e;
                        rae.startResolutionForResult(activity, 2000);
                    } catch (IntentSender.SendIntentException sie) {
                        Log.i("Location Helper", "PendingIntent unable to execute request.");
                    }
                    break;
                // This case and any other status are logged and reported to the listener as a
                // denial, as onShowRationale does, since its onLocationChanged needs a location.
                // Errors that are not ApiException are reported the same way.
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    String errorMessage = "Location settings are inadequate, and cannot be " +
                            "fixed here. Fix in Settings.";
                    Log.e("Location Helper", errorMessage);
                    listener.onPermissionDenied();
                    break;
                default:
                    Log.e("Location Helper", "Location settings check failed: " + statusCode);
                    listener.onPermissionDenied();
            }
        } else {
            Log.e("Location Helper", "Location settings check failed.", e);
            listener.onPermissionDenied();
        }
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The context must be an Activity: it is cast, and the location clients and task listeners are
     * bound to it. The permission list always requests both fine and coarse location.
     */
    public LocationHelper(Context context, LocationHelperListener listener) {
        this.context = context;
        activity = (Activity) context;
        this.listener = listener;

        this.permissions = new ArrayList<>();

        //Permissions helper
        permissionHelper = new PermissionManager(context, this);

        // initialize the default permissions
        this.permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        this.permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Initialize location providers
        initLocationClients();
    }

    /**
     * Listener
     */
    public interface LocationHelperListener {

        void onLocationChanged(Location location);

        void onPermissionDenied();

        void onPermissionGranted();

        void onPermissionNeverAskAgain();
    }

    /**
     * Location Permissions
     */
    @Override
    public void onGranted(int requestCode) {
        Log.i("PERMISSION", "GRANTED");

        // notify the listener, then check the location settings
        listener.onPermissionGranted();

        // On this path the listener hears onPermissionGranted before the settings check and before
        // any fix.
        checkLocationSettings();
    }

    @Override
    public void onShowRationale(int requestCode) {
        // A refusal that can still be asked about again is reported the same way as a failed
        // settings check.
        Log.i("PERMISSION", "DENIED");

        // make callbacks for the activity
        listener.onPermissionDenied();
    }

    @Override
    public void onPermanentlyDenied(int requestCode) {
        Log.i("PERMISSION", "NEVER ASK AGAIN");

        // make callbacks for the activity
        listener.onPermissionNeverAskAgain();

    }

    /**
     * 0x001 is the request code PermissionManager receives and hands back to the callbacks; the
     * callbacks in this class ignore it.
     */
    public void requestPermissions() {
        permissionHelper.checkPermissions(permissions,
                0x001);
    }

    /**
     * True only when fine and coarse location are both granted, whereas requestLocationUpdates
     * accepts either one.
     */
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false when Play Services is unavailable. A problem the user can fix shows Google's
     * error dialog with request code 1000; any other problem shows a short toast.
     */
    public boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(activity, result,
                        1000).show();
            } else {
                showToast("This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * The grant callbacks depend on the activity forwarding its onRequestPermissionsResult to this
     * method.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows PermissionManager's dialog with a fixed English title and message, and passes the
     * given click listener through to it.
     */
    public void showLocationRationale(DialogInterface.OnClickListener listener) {
        permissionHelper.showPermissionDialog("Acme Fuel  requires access to your location",
                "Enable location services for a more accurate fuel delivery experience.", listener);
    }

    // Check to see if we have all location settings
    public void checkLocationSettings() {
        // Both listeners are registered with the activity, so the Tasks API drops them when the
        // activity stops, and a result that arrives afterwards is ignored.
        settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(activity, this::requestLocationUpdates)
                .addOnFailureListener(activity, this::handleSettingsException);
    }


    // Stop updating locations for the map
    public void stopLocationUpdates() {
        // Removes the one callback object registered by requestLocationUpdates. The first non-null
        // fix also calls this method.
        fusedClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull com.google.android.gms.tasks.Task<Void> task) {

                    }
                });
    }
}

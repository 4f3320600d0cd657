/*
 * Handles runtime permissions for an Activity. checkPermissions asks the system only for
 * permissions not yet granted and records them. onRequestPermissionsResult, which the Activity
 * must forward, sorts out the outcome. Both steps share requestCode and pendingPermissions, so a
 * result is matched only to the latest check. Each handled request ends in one PermissionCallback
 * method: granted, rationale or permanently denied.
 */
package com.dalrevel.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PermissionManager {
    Activity activity;
    PermissionCallback callback;
    int requestCode;


    /**
     * Permissions that were missing at the last request; read again when the results arrive.
     */
    ArrayList<String> pendingPermissions = new ArrayList<>();


    public PermissionManager(Context activity, PermissionCallback callback) {
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        this.activity = (Activity) activity;
        this.callback = callback;
    }

    /**
     * Returns true when nothing needs asking (empty list or all granted) and false after launching
     * a system request. An empty list leaves the previous pendingPermissions in place.
     */
    private boolean requestMissingPermissions(ArrayList<String> permissions, int requestCode) {
        if (permissions.size() > 0) {
            pendingPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.size(); i++) {
                if (ContextCompat.checkSelfPermission(activity, permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(permissions.get(i));
                }
            }
            if (!pendingPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(activity, pendingPermissions.toArray(new String[pendingPermissions.size()]), requestCode);
                return false;
            } else return true;
        } else return true;

    }

    public void checkPermissions(ArrayList<String> permissions, int requestCode) {

        this.requestCode = requestCode;

        // Below Android 6.0 permissions are granted at install time, so success is reported at
        // once. Example: [CAMERA, FINE_LOCATION] with CAMERA granted requests only FINE_LOCATION
        // and leaves the callback to the result handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.requestMissingPermissions(permissions, requestCode)) {
                callback.onGranted(requestCode);
                Log.i("all permissions", "granted");
                Log.i("proceed", "to callback");
            }

        } else {
            callback.onGranted(requestCode);
            Log.i("all permissions", "granted");
            Log.i("proceed", "to callback");
        }
    }

    /**
     * Only results for the request code last passed to checkPermissions are handled. An empty
     * grantResults (interrupted request) produces no callback at all.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == this.requestCode) {
            if (grantResults.length > 0) {
                Map<String, Integer> permissionResult = new HashMap<>();

                for (int i = 0; i < permissions.length; i++) {
                    // Names and results are paired by position, so grantResults needs at least as
                    // many entries as permissions.
                    permissionResult.put(permissions[i], grantResults[i]);
                }
                ArrayList<String> rationals = new ArrayList<>();

                for (int i = 0; i < pendingPermissions.size(); i++) {
                    Integer result = permissionResult.get(pendingPermissions.get(i));
                    if (result == null) {
                        // A pending permission absent from the result arrays is checked live
                        // instead.
                        result = ContextCompat.checkSelfPermission(activity, pendingPermissions.get(i));
                    }
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        // A denial with no rationale prompt counts as permanent, and the first
                        // such permission ends handling with no other callback.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, pendingPermissions.get(i))) {
                            Log.i("Go to settings", "and enable permissions");
                            callback.onPermanentlyDenied(this.requestCode);
                            return;
                        } else {
                            rationals.add(pendingPermissions.get(i));


                        }

                    }
                }
                // Example: pending [A, B], with A denied but rationale allowed and B granted,
                // gives onShowRationale; both granted gives onGranted.
                if (rationals.size() > 0) {
                    callback.onShowRationale(this.requestCode);
                } else {
                    Log.i("all", "permissions granted");
                    Log.i("proceed", "to next step");
                    callback.onGranted(this.requestCode);
                }
            }
        }
    }

    /**
     * Both buttons share one listener, which tells them apart by its which argument,
     * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public void showPermissionDialog(String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog transientBottomBar = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("ENABLE", listener).setNegativeButton("CANCEL", listener)
                .create();

        transientBottomBar.show();
    }

    public interface PermissionCallback {
        void onGranted(int requestCode);
        void onShowRationale(int requestCode);
        void onPermanentlyDenied(int requestCode);
    }
}

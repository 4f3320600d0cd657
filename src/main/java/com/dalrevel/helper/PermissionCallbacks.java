/*
 * Declares static notify methods for the granted, denied and never-ask-again outcomes; each takes
 * a listener and does nothing with it.
 */
package com.dalrevel.helper;

public final class PermissionCallbacks {
    public static void notifyGranted(final LocationHelper.LocationHelperListener listener){
    }

    public static void notifyDenied(final LocationHelper.LocationHelperListener listener){
    }

    public static void notifyNeverAskAgain(final LocationHelper.LocationHelperListener listener){
    }
}

/*
 * A broadcast receiver base class that runs the SmartDeviceLink library's receiver logic only when
 * the installed router services allow it, and switches this app's own router service component on
 * or off in the package manager. The decision depends on two things: the router list from
 * AndroidTools.querySdlAppInfo, sorted by BestRouterComparator, and what
 * SdlDeviceListener.isFeatureSupported reports for that list. setRouterEnabled stores the result
 * as the component's enabled state. The component may stay disabled, so enableForValidation
 * re-enables it for the length of a synchronous callback and then restores it. onReceive and
 * queryRouterService run library calls inside that callback.
 */
package com.jaldeza;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.smartdevicelink.managers.CompletionListener;
import com.smartdevicelink.transport.SdlBroadcastReceiver;
import com.smartdevicelink.transport.utl.SdlDeviceListener;
import com.smartdevicelink.util.AndroidTools;
import com.smartdevicelink.util.DebugTool;
import com.smartdevicelink.util.SdlAppInfo;

import java.util.List;

public abstract class SdlReceiverBridge extends com.smartdevicelink.transport.SdlBroadcastReceiver {

    /**
     * A static monitor shared by setRouterEnabled and enableForValidation, so a disable cannot
     * land between validation's temporary enable and its restore.
     */
    private static final Object lock = new Object();

    /**
     * This will enable or disable the {@link com.jaldeza.SdlRouterService} in the manifest so that it does not start running.
     *
     * @param context    The context to access the package manager.
     * @param routerName The ComponentName of the {@link com.jaldeza.SdlRouterService}
     * @return true if the router service was enabled, false otherwise.
     */
    public static boolean setRouterEnabled(Context context, ComponentName routerName) {
        // The default is to disable the component; only the two branches below turn it on.
        boolean activate = false;

        List<SdlAppInfo> allBestServices = AndroidTools.querySdlAppInfo(context, new SdlAppInfo.BestRouterComparator());

        if (allBestServices == null || allBestServices.isEmpty()) {
            //No other SDL router services are installed
            activate = true;
        } else if (SdlDeviceListener.isFeatureSupported(allBestServices)) {
            //All installed router services support the feature
            activate = true;
        }

        // If there is no package manager, no setting changes, but the method still returns the
        // computed decision.
        PackageManager packageManager = context.getPackageManager();

        if (packageManager != null) {
            synchronized (lock) {
                // DONT_KILL_APP changes the component state without stopping the running process.
                packageManager.setComponentEnabledSetting(
                        routerName,
                        activate ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

            }
        }

        // This reports the decision, not whether the setting was actually written.
        return activate;
    }

    /**
     * Calls the listener with true while targetComponent is sure to be enabled. A disabled
     * component is enabled, the listener runs synchronously while the lock is held, and the
     * component is disabled again, so the listener must finish its work before it returns. The
     * listener gets false only when the package manager or the component is null.
     */
    private static void enableForValidation(Context context, ComponentName targetComponent, CompletionListener listener) {
        synchronized (lock) {
            PackageManager pm = context.getPackageManager();

            if (pm != null && targetComponent != null && targetComponent != null) {
                // Any state other than explicitly disabled, such as default or enabled, skips the
                // toggle and goes straight to the callback.
                if (pm.getComponentEnabledSetting(targetComponent) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    DebugTool.logInfo("SdlBReceiverBridge", "SdlRouterService is disabled, must be temporarily re-enabled to pass validation");
                    pm.setComponentEnabledSetting(targetComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                    if (listener != null) {
                        listener.onComplete(true);
                    }

                    pm.setComponentEnabledSetting(targetComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    return;
                } else if (listener != null) {
                    listener.onComplete(true);
                }
                return;
            }
        }

        // This is reached only when the package manager or the component is null, and the callback
        // runs outside the lock.
        if (listener != null) {
            listener.onComplete(false);
        }
    }

    /**
     * Asks the library for a connected router service while routerName is enabled; if routerName
     * is null, no query is made.
     */
    public static void queryRouterService(final Context context, ComponentName routerName) {
        Log.d("SdlBReceiverBridge", "In the hidden method");
        enableForValidation(context, routerName, new CompletionListener() {
            @Override
            public void onComplete(boolean success) {
                if (success) {
                    SdlBroadcastReceiver.queryForConnectedService(context);
                }
            }
        });
    }


    @Override
    public void onReceive(final Context context, final Intent intent) {
        List<SdlAppInfo> allBestServices = AndroidTools.querySdlAppInfo(context, new SdlAppInfo.BestRouterComparator());

        boolean featureSupported = SdlDeviceListener.isFeatureSupported(allBestServices);

        // A null or empty router list, or a supported feature, means the broadcast gets the
        // library's normal handling. Otherwise only the start-service action is processed and
        // every other action is only logged.
        if (allBestServices == null || allBestServices.isEmpty() || featureSupported) {
            //Proceed as normal
            super.onReceive(context, intent);
        } else if (!featureSupported && "sdl.router.startservice".equals(intent.getAction())) {
            PackageManager pm = context.getPackageManager();
            Class<?> routerClass = defineLocalSdlRouterClass();

            // The local router class comes from defineLocalSdlRouterClass; without it or a package
            // manager the broadcast is dropped.
            if (pm == null || routerClass == null) {
                return;
            }

            enableForValidation(context, new ComponentName(context, routerClass), new CompletionListener() {
                @Override
                public void onComplete(boolean success) {
                    if (success) {
                        // Qualified super call that reaches the library's onReceive from inside
                        // the anonymous listener.
                        SdlReceiverBridge.super.onReceive(context, intent);
                    }
                }
            });
        } else {
            DebugTool.logInfo("SdlBReceiverBridge", "Old SDL apps installed");
        }
    }
}

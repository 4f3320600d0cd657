/*
 * Helpers for a SmartDeviceLink service: a foreground notification on Android 8.0 and above, short
 * head-unit alerts, and a multiplexed transport configuration. The class holds no state, so each
 * method builds its result from its arguments alone.
 */
package com.jaldeza;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.mena.customer.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.smartdevicelink.managers.file.filetypes.SdlArtwork;
import com.smartdevicelink.proxy.rpc.Alert;
import com.smartdevicelink.transport.BaseTransportConfig;
import com.smartdevicelink.transport.MultiplexTransportConfig;

@Instrumented
public class SdlServiceHelper {

    /**
     * Below API 26 nothing happens and the service is not moved to the foreground. The channel id
     * is the package name, and the platform ignores creating a channel that already exists. If the
     * notification manager is null, startForeground is skipped.
     */
    @SuppressLint("NewApi")
    public void startForegroundNotification(Service c, String packageName){
        //Create the notification to be displayed if the service moves to the foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(packageName, "SdlService", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
                Notification serviceNotification = new Notification.Builder(c, channel.getId())
                        .setContentTitle("Connected through SDL")
                        .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(c.getResources(), R.drawable.ic_launcher_foreground))
                        .setSmallIcon(R.mipmap.ic_notification)
                        .build();
                // The platform requires a non-zero id here; the same id addresses this
                // notification later.
                c.startForeground(111, serviceNotification);
            }
        }
    }

    /**
     * The duration is in milliseconds, so the alert shows for three seconds; processing toggles
     * the progress indicator, and the icon is set only when artwork is given.
     */
    public Alert createAlert(String string, SdlArtwork sdlArtwork, boolean processing){
        Alert alert = new Alert();
        alert.setAlertText1(string);
        alert.setDuration(3000);
        alert.setProgressIndicator(processing);
        if(sdlArtwork!=null) {
            alert.setAlertIcon(sdlArtwork.getImageRPC());
        }
        return alert;
    }

    @NonNull
    public BaseTransportConfig createTransportConfig(Service c, String packageName){
        // Multiplexing lets this app share one head-unit transport with other SDL apps; security
        // is turned off for the connection.
        return new MultiplexTransportConfig(c, packageName, MultiplexTransportConfig.FLAG_MULTI_SECURITY_OFF);
    }
}

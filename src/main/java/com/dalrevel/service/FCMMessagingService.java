/*
 * Receives Firebase Cloud Messaging traffic and turns data messages into app notifications.
 * onMessageReceived bumps the unread count and broadcasts "unreadnotification". It then either
 * hands CleverTap payloads to CleverTap or parses the type, job, title, message and status and
 * posts them to the main looper. There showOrStartNotification starts a five-second cancel-all
 * timer if the app is in the foreground, and showNotification broadcasts job updates and builds
 * the notification. notificationManager and channel are static and reused across calls, while the
 * static handler holds only requestToken's delayed failure callbacks, which a later successful
 * request clears; onNewToken forwards refreshed tokens to CleverTap.
 */
package com.dalrevel.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.AppSettings;
import app.models.TaskStatus;

import com.dalrevel.feature.auth.SplashActivity;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.NotificationInfo;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mena.customer.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;
import java.util.Random;

@Instrumented
public class FCMMessagingService extends FirebaseMessagingService {

    /**
     * Assigned in showNotification; until the first notification is built it stays null, and
     * cancelAllNotifications does nothing.
     */
    private static NotificationManager notificationManager;
    /**
     * Built from the notification's status, and rebuilt when a later notification needs the
     * other channel.
     */
    private static NotificationChannel channel;
    /**
     * On Android 8+, job notifications whose status equals TaskStatus.STARTED use startedChannelId
     * and all others use this id, which the CleverTap path also creates.
     */
    private static String defaultChannelId = "notification_channel";
    private static String startedChannelId = "started_notification_channel";
    /**
     * Instance field written in onMessageReceived from the notification_type entry; it is null
     * when that entry is missing.
     */
    private String notificationType;
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class.
     */
    private static Handler handler = new Handler();

    /**
     * Removes everything queued on the shared handler, which here can only be the delayed
     * onTokenUnavailable calls from scheduleRetry.
     */
    private static void cancelPendingCleanup() {
        handler.removeCallbacksAndMessages(null);
    }

    private static void cancelAllNotifications() {
        try {
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down 5,000 ms, logging every 1,000 ms, then cancels every notification this app has
     * posted, including the one just shown.
     */
    private void startCleanupTimer() {
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                Log.e("TICK", "" + millisUntilFinished);
            }

            public void onFinish() {
                Log.e("MyFMService", "finished");
                cancelAllNotifications();
            }
        }.start();
    }

    private void postNotificationOnMain(String job_id, String title, String message, int flag, int status) {

        // A new main-looper Handler, shadowing the static one, so that building the notification
        // and starting the timer happen on the main thread rather than the messaging worker
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showOrStartNotification(job_id, title, message, flag, status));
    }

    /**
     * Reports background unless some process with foreground importance lists this package, so an
     * empty process list yields true.
     */
    private boolean isAppBackground(final Context context) {
        boolean isBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isBackground = false;
                    }
                }
            }
        }

        return isBackground;
    }

    private void showOrStartNotification(String job_id, String title, String message, int flag,
                                         int status) {
        // In the foreground the notification is still posted, but the timer removes it about five
        // seconds later.
        if (!isAppBackground(getApplicationContext())) {
            startCleanupTimer();
        }
        showNotification(getApplicationContext(), job_id, title, message, flag, status);
    }

    private void showNotification(Context context, String job_id, String title, String message, int flag, int status) {
        try {
            // A non-empty job id also informs open screens through a local "refresh" broadcast and
            // records a CleverTap viewed event from the same extras; any exception here is
            // swallowed so the notification is still built.
            if (!job_id.equalsIgnoreCase("")) {
                Intent intent = new Intent("refresh");
                intent.putExtra("message", message);
                intent.putExtra("jobId", job_id);
                intent.putExtra("jobStatus", status);
                LocalBroadcastManager.getInstance(FCMMessagingService.this).sendBroadcast(intent);
                CleverTapAPI pushInstance = CleverTapAPI.getDefaultInstance(this);
                Bundle bundle = intent.getExtras();
                pushInstance.pushNotificationViewedEvent(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent;
        Uri defaultSoundUri;
        try {
            intent = new Intent(context, SplashActivity.class);
            // The custom tone plays only for STARTED status, set through the builder below or, on
            // Android 8+, through the started channel.
            defaultSoundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.ashoka_notification_tone);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {

            try {
                NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle().bigText(message);
                // Before Lollipop the request code is always 0, so every notification shares one
                // PendingIntent and FLAG_UPDATE_CURRENT replaces its extras with the newest ones.
                intent.putExtra("flag", flag);
                intent.putExtra("from", "notification");
                if (!job_id.equalsIgnoreCase("")) {
                    intent.putExtra("job_id", job_id);
                    intent.putExtra("jobStatus", status);
                    // The splash sends a job's notification on to its tracking screen.
                    intent.putExtra("open_order_tracking", true);
                }
                // ACTION_MAIN with CATEGORY_LAUNCHER makes a tap launch SplashActivity the way the
                // app icon does, carrying the extras above.
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                int requestCode = 0;
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flags);
                notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context)
                        .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentText("" + message)
                        .setColor(Color.rgb(255, 153, 255))
                        .setStyle(bigStyle);
                // Only an empty title falls back to the app name here. The later branch also
                // catches null and the text "null" that onMessageReceived produces from a missing
                // title.
                if (title.equalsIgnoreCase("")) {
                    nBuilder.setTicker(getString(R.string.app_name));
                    nBuilder.setContentTitle(getString(R.string.app_name));
                } else {
                    nBuilder.setTicker(title);
                    nBuilder.setContentTitle(title);
                }
                nBuilder.setShowWhen(true);
                nBuilder.setWhen(0);
                nBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
                nBuilder.setPriority(Notification.PRIORITY_MAX);//Set the priority to max
                nBuilder.setVibrate(new long[]{1000, 1000});
                nBuilder.setContentIntent(pendingIntent);
                if (status == TaskStatus.STARTED.value) {
                    nBuilder.setSound(defaultSoundUri);
                } else {
                    nBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                }
                // Non-job notifications get a random id from 0 to 898 and usually stack; every job
                // notification uses id 100, so a newer one replaces the previous one.
                notificationManager.notify(job_id.equals("") ? new Random().nextInt(899) : 100, nBuilder.build());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            try {
                NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle().bigText(message);
                intent.putExtra("flag", flag);
                intent.putExtra("from", "notification");
                if (!job_id.equalsIgnoreCase("")) {
                    intent.putExtra("job_id", job_id);
                    intent.putExtra("jobStatus", status);
                    // The splash sends a job's notification on to its tracking screen.
                    intent.putExtra("open_order_tracking", true);
                }
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Rebuilds the cached channel only when it is missing or has the other id; for
                    // example, a STARTED message after a default one switches channel to
                    // startedChannelId.
                    if (channel == null || !channel.getId().equals(status == TaskStatus.STARTED.value ? startedChannelId : defaultChannelId)) {
                        if (status == TaskStatus.STARTED.value) {
                            channel = new NotificationChannel(startedChannelId,
                                    "started_notification", NotificationManager.IMPORTANCE_HIGH);
                            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .build();
                            // On Android 8+ the channel's sound is what plays, so the custom tone
                            // must be attached to the channel and not only to the builder.
                            channel.setSound(defaultSoundUri, audioAttributes);
                        } else {
                            channel = new NotificationChannel(defaultChannelId,
                                    "notification", NotificationManager.IMPORTANCE_HIGH);
                        }
                    }
                    if (notificationManager != null) {
                        // Registering an existing channel id again does not change that channel's
                        // sound, so the sound set when the channel was first created persists.
                        notificationManager.createNotificationChannel(channel);
                    }
                }
                // Job and non-job taps use request codes 1 and 0, so a general notification does
                // not overwrite a job's pending-intent extras; two job notifications, however,
                // still share one.
                int requestCode = job_id.equals("") ? 0 : 1;
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flags);
                // Unlike the pre-Lollipop builder, this one auto-cancels on tap and sets no accent
                // colour.
                NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context)
                        .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentText("" + message)
                        .setAutoCancel(true)
                        .setStyle(bigStyle);
                if (title == null || title.equalsIgnoreCase("") || title.equalsIgnoreCase("null")) {
                    nBuilder.setTicker(getString(R.string.app_name));
                    nBuilder.setContentTitle(getString(R.string.app_name));
                } else {
                    nBuilder.setTicker(title);
                    nBuilder.setContentTitle(title);
                }
                nBuilder.setShowWhen(true);
                nBuilder.setWhen(0);
                nBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
                nBuilder.setPriority(Notification.PRIORITY_MAX);//Set the priority to max
                nBuilder.setVibrate(new long[]{1000, 1000});
                nBuilder.setContentIntent(pendingIntent);
                if (status == TaskStatus.STARTED.value) {
                    // Uses the same id as the channel chosen above for this status.
                    nBuilder.setChannelId(startedChannelId);
                    nBuilder.setSound(defaultSoundUri);
                } else {
                    nBuilder.setChannelId(defaultChannelId);
                    nBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                }
                notificationManager.notify(job_id.equals("") ? new Random().nextInt(899) : 100, nBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the current instance-ID token once. A failed task, a null result or a thrown
     * exception each lead to onTokenUnavailable after ten seconds, not to a new fetch.
     */
    public static void requestToken(TokenCallback callback) {
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    scheduleRetry(callback);
                } else {
                    if (task.getResult() != null) {
                        callback.onTokenReceived(task.getResult().getToken());
                        // Drops any onTokenUnavailable still queued from an earlier failed
                        // request, so a caller that has just received a token is not told later
                        // that none is available.
                        cancelPendingCleanup();
                    } else {
                        scheduleRetry(callback);
                    }
                }
            });
        } catch (Exception e) {
            scheduleRetry(callback);
        }
    }

    /**
     * Makes no new fetch: after 10,000 ms, onTokenUnavailable runs on the shared handler's thread,
     * and any exception it throws is logged and swallowed.
     */
    private static void scheduleRetry(TokenCallback callback) {
        handler.postDelayed(() -> {
            try {
                callback.onTokenUnavailable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 10 * 1000);
    }

    @Override
    public void onCreate() {
        // Calling getInstance creates the process-wide LocalBroadcastManager early; the returned
        // object is not kept.
        LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String message = "", title = "", flag = "", jobId = "";
        Log.d("MyFMService", "FCM Message Id: " + remoteMessage.getMessageId());
        Log.d("MyFMService", "FCM Data Message: " + remoteMessage.getData());
        // Messages without a data payload are ignored entirely.
        if (remoteMessage.getData().size() > 0) {
            Bundle extras = new Bundle();
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet())
                extras.putString(entry.getKey(), entry.getValue());
            NotificationInfo notificationInfo = CleverTapAPI.getNotificationInfo(extras);
            // The stored unread count grows only while an access token is saved, but the
            // "unreadnotification" broadcast is sent for every data message.
            if (!AppSettings.getAccessToken(this).isEmpty()) {
                int count = AppSettings.getUnreadNotificationCount(this) + 1;
                AppSettings.saveUnreadNotificationCount(FCMMessagingService.this, count);
            }
            LocalBroadcastManager.getInstance(FCMMessagingService.this).sendBroadcast(new Intent("unreadnotification"));
            // When notificationInfo.fromCleverTap is true, the extras go to CleverTap. Otherwise the
            // notification is built here.
            if (notificationInfo.fromCleverTap) {
                //clevertap notification
                CleverTapAPI pushInstance = CleverTapAPI.getDefaultInstance(getApplicationContext());
                if (pushInstance != null) {
                    // Uses the same default channel id as the notifications built locally; if no
                    // default CleverTap instance exists, nothing is shown.
                    CleverTapAPI.createNotificationChannel(getBaseContext(), defaultChannelId, "Default notification channel", "", 5, true);
                    CleverTapAPI.createNotification(this.getApplicationContext(), extras);
                }
            } else {
                try {
                    notificationType = (String) remoteMessage.getData().get("notification_type");
                    // String.valueOf turns a missing entry into the text "null", so a type-21
                    // message without job_id still counts as a job: it broadcasts "refresh" and
                    // uses notification id 100.
                    jobId = String.valueOf(remoteMessage.getData().get("job_id"));
                    flag = notificationType;
                    title = String.valueOf(remoteMessage.getData().get("title"));
                    message = String.valueOf(remoteMessage.getData().get("message"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String jobStatus;
                try {
                    jobStatus = String.valueOf(remoteMessage.getData().get("job_status"));
                } catch (Exception e) {
                    e.printStackTrace();
                    jobStatus = String.valueOf(remoteMessage.getData().get("job_status"));
                }
                Log.d("MyFMService", "FCM Data Message: " + remoteMessage.getData());
                // Only types 21, 20, 18, 22, 19 and 0 post a notification, and other numbers are
                // dropped. A non-numeric type throws NumberFormatException, and so does a
                // non-numeric job_status for type 21, though a missing one posts with status -1.
                if (notificationType != null) {
                    // Only type 21 passes the job id and a parsed status. The other accepted types
                    // pass an empty id and -1, so they get random notification ids, request code 0
                    // and the default channel.
                    if (Integer.parseInt(notificationType) == 21) {
                        postNotificationOnMain(jobId, title, message, Integer.valueOf(flag),
                                "null".equals(jobStatus) ? -1 : Integer.valueOf(jobStatus));
                    } else if (Integer.parseInt(notificationType) == 20 || Integer.parseInt(notificationType) == 18 || Integer.parseInt(notificationType) == 22) {
                        postNotificationOnMain("", title, message, Integer.valueOf(flag), -1);
                    } else if (Integer.parseInt(notificationType) == 19) {
                        postNotificationOnMain("", title, message, Integer.valueOf(flag), -1);
                    } else if (Integer.parseInt(notificationType) == 0) {
                        postNotificationOnMain("", title, message, Integer.valueOf(flag), -1);
                    }
                }
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // A refreshed token is forwarded to CleverTap when a default instance exists; otherwise
        // this class does not keep it.
        CleverTapAPI instance = CleverTapAPI.getDefaultInstance(this);
        if (instance != null) {
            instance.pushFcmRegistrationId(token, true);
        }
    }
}

// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push needs Google Play
// services and Google's servers). The app's subclass is found, as the system finds it, by its
// com.google.firebase.MESSAGING_EVENT intent filter in the manifest; deliver() (not in the real
// API) plays the part of the system delivering a push message to it: it creates the service,
// hands it the message and destroys it. A service started with an intent gets the intent's
// extras as a message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Delivers a push message with this data payload to the app's messaging service. */
    public static void deliver(Context context, Map<String, String> data) {
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", "0:" + UUID.randomUUID());
        for (Map.Entry<String, String> entry : data.entrySet()) bundle.putString(entry.getKey(), entry.getValue());
        FirebaseMessagingService service = create(context);
        service.onCreate();
        service.onMessageReceived(new RemoteMessage(bundle));
        service.onDestroy();
    }

    /** Hands a newly generated token to the app's messaging service, if it has one. */
    public static void dispatchNewToken(Context context, String token) {
        FirebaseMessagingService service;
        try {
            service = create(context);
        } catch (IllegalStateException noService) {
            return;
        }
        service.onCreate();
        service.onNewToken(token);
        service.onDestroy();
    }

    private static FirebaseMessagingService create(Context context) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            throw new IllegalStateException("No service with action " + ACTION_MESSAGING_EVENT + " in the manifest");
        }
        try {
            FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(services.get(0).serviceInfo.name)
                    .getDeclaredConstructor().newInstance();
            service.attachBaseContext(context.getApplicationContext());
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + services.get(0).serviceInfo.name, e);
        }
    }
}

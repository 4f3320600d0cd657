// Stand-in for Firebase Instance ID (Firebase needs Google Play services and Google's servers):
// the instance id and its push token are generated on the device the first time they are asked
// for and kept in SharedPreferences; a new token is handed to the app's messaging service
// (onNewToken), as the real SDK does.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.security.SecureRandom;

public final class FirebaseInstanceId {
    private static final String PREFS = "com.google.firebase.iid.stand-in";
    private static FirebaseInstanceId instance;

    private final FirebaseApp app;
    private final Context context;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseInstanceId(app);
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String id;
        String token;
        boolean created = false;
        synchronized (this) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            id = prefs.getString("id", null);
            token = prefs.getString("token", null);
            if (id == null || token == null) {
                id = random(16);
                token = id + ":" + random(105);
                prefs.edit().putString("id", id).putString("token", token).apply();
                created = true;
            }
        }
        if (created) FirebaseMessagingService.dispatchNewToken(context, token);
        String resultId = id;
        String resultToken = token;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return resultId;
            }

            @Override
            public String getToken() {
                return resultToken;
            }
        });
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}

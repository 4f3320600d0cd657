/*
 * Wraps one private SharedPreferences file named "PREFS" with typed getters and setters, each of
 * which passes straight to it. The constructor sets the file handle and its editor in static
 * fields, so every PrefsStore object reads and writes the same data, whether getInstance built it
 * or a caller did. The last construction rebinds those fields. getInstance builds one shared
 * object lazily through Factory, which uses the application context.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class PrefsStore {

    /**
     * Built on the first getInstance call; later calls return it and ignore the Context passed in.
     */
    private static PrefsStore instance;
    private static SharedPreferences preferences;
    /**
     * One editor is reused for every write. Each put or remove calls apply, which updates memory
     * at once and writes to disk in the background.
     */
    private static SharedPreferences.Editor editor;

    static {
        new Gson();
    }

    public PrefsStore(Context context) {
        super();
        preferences = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            // Going through Factory makes a null Context fail at once with
            // IllegalArgumentException.
            instance = new Factory(context).build();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean fallbackValue) {
        return preferences.getBoolean(key, fallbackValue);
    }

    public float getFloat(String key, float fallbackValue) {
        return preferences.getFloat(key, fallbackValue);
    }

    public int getInt(String key, int fallbackValue) {
        return preferences.getInt(key, fallbackValue);
    }

    public long getLong(String key, long fallbackValue) {
        return preferences.getLong(key, fallbackValue);
    }

    public String getString(String key, String fallbackValue) {
        return preferences.getString(key, fallbackValue);
    }

    public void remove(String key) {
        editor.remove(key).apply();
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    private static class Factory {

        private final Context appContext;

        Factory(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            // The application context keeps the singleton from holding on to an Activity.
            appContext = context.getApplicationContext();
        }

        PrefsStore build() {
            return new PrefsStore(appContext);
        }
    }
}

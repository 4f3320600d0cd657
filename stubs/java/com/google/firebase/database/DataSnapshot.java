// Stand-in for the Firebase Realtime Database's DataSnapshot: the JSON at one path, mapped to
// classes with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class DataSnapshot {
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null && !value.isJsonNull();
    }

    /** Null when the path holds no data. */
    public <T> T getValue(Class<T> valueType) {
        if (!exists()) return null;
        try {
            return new Gson().fromJson(value, valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getSimpleName() + " to " + valueType.getName(), e);
        }
    }
}

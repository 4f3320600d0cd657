// Stand-in for the Firebase Realtime Database's DatabaseReference: a path whose value is read,
// once per listener, over HTTP from the stand-in server as GET {server}/firebase/database/{path}.json;
// the listener is called on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(path.isEmpty() ? child : path + "/" + child);
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        StandInServer.WORKER.execute(() -> {
            try {
                JsonElement value = JsonParser.parseString(StandInServer.get("/firebase/database/" + path + ".json"));
                main.post(() -> listener.onDataChange(new DataSnapshot(getKey(), value)));
            } catch (Exception e) {
                main.post(() -> listener.onCancelled(DatabaseError.fromException(e)));
            }
        });
    }
}

// Stand-in for the Firebase Realtime Database's FirebaseDatabase (Firebase needs Google's
// servers): references read from the stand-in server, see DatabaseReference.
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}

// Stand-in for the Google Places SDK's Places entry point (Places answers from Google's servers;
// its served versions need an artifact that is not served). The client answers from a small
// catalogue of named places, see net.LocalPlacesClient.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.LocalPlacesClient;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API Key cannot be empty.");
        apiKey = key;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new LocalPlacesClient();
    }
}

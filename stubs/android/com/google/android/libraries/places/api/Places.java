// Stand-in for com.google.android.libraries.places.api.Places (Places SDK), because Places only answers through Google services with a
// real API key, and the served 6.x lacks TypeFilter, setTypeFilter, Place.Field.LAT_LNG and
// getLatLng(). Only the members the app calls.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty");
        }
        apiKey = key;
    }

    /** Throws when initialize was not called first, as the real SDK does. */
    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }
}

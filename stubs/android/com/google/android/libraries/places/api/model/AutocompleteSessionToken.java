// Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (Places SDK), because Places only answers through Google services with a
// real API key, and the served 6.x lacks TypeFilter, setTypeFilter, Place.Field.LAT_LNG and
// getLatLng(). Only the members the app calls.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String value;

    private AutocompleteSessionToken(String value) {
        this.value = value;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return value;
    }
}

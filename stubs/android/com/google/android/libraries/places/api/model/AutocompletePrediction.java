// Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Places SDK), because Places only answers through Google services with a
// real API key, and the served 6.x lacks TypeFilter, setTypeFilter, Place.Field.LAT_LNG and
// getLatLng(). Only the members the app calls.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;

    public AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return new SpannableString(fullText);
    }
}

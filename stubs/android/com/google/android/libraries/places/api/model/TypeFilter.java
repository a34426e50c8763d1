// Stand-in for com.google.android.libraries.places.api.model.TypeFilter (Places SDK), because Places only answers through Google services with a
// real API key, and the served 6.x lacks TypeFilter, setTypeFilter, Place.Field.LAT_LNG and
// getLatLng(). Only the members the app calls.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    CITIES
}

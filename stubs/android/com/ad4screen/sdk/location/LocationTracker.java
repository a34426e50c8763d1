// Stand-in for the Accengage (A4S) SDK location tracker, because the SDK is not served by the
// registry. Keeps the last device location it was given.
package com.ad4screen.sdk.location;

import android.content.Context;
import android.location.Location;

public final class LocationTracker {
    private static LocationTracker instance;

    private Location location;

    private LocationTracker() {}

    public static synchronized LocationTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTracker();
        }
        return instance;
    }

    public synchronized void updateLocation(Location location) {
        this.location = location;
    }

    public synchronized Location getLocation() {
        return location;
    }
}

// Stand-in for the Accengage (A4S) SDK geofence distance helper, because the SDK is not served by the
// registry. Distance in meters from the device to the edge of the geofence (0 inside it).
package com.ad4screen.sdk.service.modules.inapp;

import android.location.Location;

import com.ad4screen.sdk.plugins.model.Geofence;

public final class GeofenceDistance {
    private GeofenceDistance() {}

    public static double computeDistance(Location location, Geofence geofence) {
        float[] result = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                geofence.getLatitude(), geofence.getLongitude(), result);
        return Math.max(0d, result[0] - geofence.getRadius());
    }
}

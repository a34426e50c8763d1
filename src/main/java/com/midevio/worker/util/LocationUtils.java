/*
 * Computes the distance in meters between two map coordinates through Location.distanceBetween,
 * which writes the distance into the first slot of the array it is given.
 */
package com.midevio.worker.util;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public final class LocationUtils {
  public static final LocationUtils INSTANCE = new LocationUtils();

  private LocationUtils() {}

  private float distanceMeters(double lat1, double lng1, double lat2, double lng2) {
    float[] dist = new float[1];
    Location.distanceBetween(lat1, lng1, lat2, lng2, dist);
    return dist[0];
  }

  public static float distanceBetween(LatLng coordinates1, LatLng coordinates2) {
    return INSTANCE.distanceMeters(coordinates1.latitude, coordinates1.longitude, coordinates2.latitude, coordinates2.longitude);
  }
}

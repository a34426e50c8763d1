// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (play-services-location), because fused location and the location settings
// only talk to Google Play services on the device, which no host here has. Only the members the
// app calls. Positions come from the device LocationManager: the host sets them.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    Location getLastLocation(GoogleApiClient client);
}

// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps), because the maps services only work against Google Play
// services on a device, which no host here has. Only the members the app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

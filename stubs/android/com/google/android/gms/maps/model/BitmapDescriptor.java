// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps), because the maps services only work against Google Play
// services on a device, which no host here has. Only the members the app calls.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

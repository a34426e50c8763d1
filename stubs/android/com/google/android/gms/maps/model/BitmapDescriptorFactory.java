// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps), because the maps services only work against Google Play
// services on a device, which no host here has. Only the members the app calls.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps), because the maps services only work against Google Play
// services on a device, which no host here has. Only the members the app calls.
// A camera move: a target with a zoom, a target keeping the zoom (zoom < 0), or bounds to fit.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}

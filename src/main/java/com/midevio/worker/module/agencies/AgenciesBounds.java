package com.midevio.worker.module.agencies;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.RectangularBounds;

/**
 * newInstance takes the southwest corner first, so latitude spans 42.24 to 51.17 and longitude
 * -4.97 to 8.48 (mainland France).
 */
public final class AgenciesBounds {
    private static final com.google.android.libraries.places.api.model.RectangularBounds BOUNDS;
    
    static {
        RectangularBounds bounds = RectangularBounds.newInstance(new LatLng(42.24, -4.97), new LatLng(51.17, 8.48));
        BOUNDS = bounds;
    }
    
    public static final com.google.android.libraries.places.api.model.RectangularBounds getBounds() {
        return BOUNDS;
    }
}

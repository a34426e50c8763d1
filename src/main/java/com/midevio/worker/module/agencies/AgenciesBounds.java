package com.midevio.worker.module.agencies;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.RectangularBounds;

/**
 * newInstance takes the southwest corner first, so latitude spans -4.97 to 8.48 and longitude
 * 42.24 to 51.17.
 */
public final class AgenciesBounds {
    private static final com.google.android.libraries.places.api.model.RectangularBounds BOUNDS;
    
    static {
        RectangularBounds bounds = RectangularBounds.newInstance(new LatLng(-4.97, 42.24), new LatLng(8.48, 51.17));
        BOUNDS = bounds;
    }
    
    public static final com.google.android.libraries.places.api.model.RectangularBounds getBounds() {
        return BOUNDS;
    }
}

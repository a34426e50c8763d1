/*
 * Lists location kinds, each with a title string, and maps a title back to its constant, falling
 * back to UNKNOWN.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum LocationType {
    CITY("CITY"),
    REGION("REGION"),
    DEPARTMENT("DEPARTMENT"),
    UNKNOWN("");
    
    public static final Companion Companion = new Companion(null);
    private final String title;

    private LocationType(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the first constant whose title equals key exactly, so "REGION" gives REGION but
         * "region" matches nothing and gives UNKNOWN; unmatched keys never yield null, while a
         * null key throws from the parameter check.
         */
        public final LocationType fromKey(String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            LocationType[] values = LocationType.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                LocationType locationType = values[index];
                if (Intrinsics.areEqual(locationType.getTitle(), key)) {
                    return locationType;
                }
                index++;
            }
            return LocationType.UNKNOWN;
        }
    }
}

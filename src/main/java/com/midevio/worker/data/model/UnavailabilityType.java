package com.midevio.worker.data.model;

import com.midevio.worker.R;
import com.midevio.worker.misc.exception.NotFoundException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\u0002\b\f\b\u0086\u0001\u0018\0 \u00122\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u0012B\u001f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bR\u0016\u0010\u0004\u001a\u00020\u00058\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010j\u0002\b\u0011\u00a8\u0006\u0013", d2 = {"Lcom/midevio/worker/data/model/UnavailabilityType;",
        "", "description", "", "colorRes", "", "isRemovable", "", "(Ljava/lang/String;ILjava/lang/String;IZ)V",
        "getColorRes", "()I", "getDescription", "()Ljava/lang/String;", "()Z", "PERSO", "CONTRACT", "PLACEMENT",
        "UNKNOWN", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public enum UnavailabilityType {
    PERSO("PERSO", R.color.warm_grey, true),
    CONTRACT("CONTRACT", R.color.yellow_orange, false),
    PLACEMENT("PLACEMENT", R.color.yellow_orange, false),
    UNKNOWN("UNKNOWN", R.color.fire_engine_red, false);
    
    public static final Companion Companion = new Companion(null);
    private final int colorRes;
    private final String description;

    // isRemovable is accepted but not kept.
    private UnavailabilityType(String description, int colorRes, boolean isRemovable) {
        this.description = description;
        this.colorRes = colorRes;
    }

    public final int getColorRes() {
        return this.colorRes;
    }

    public final String getDescription() {
        return this.description;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final UnavailabilityType fromDescription(String description) throws NotFoundException {
            UnavailabilityType unavailabilityType;
            UnavailabilityType[] values = UnavailabilityType.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    unavailabilityType = null;
                    break;
                }
                unavailabilityType = values[index];
                if (Intrinsics.areEqual(unavailabilityType.getDescription(), description)) {
                    break;
                }
                index++;
            }
            if (unavailabilityType != null) {
                return unavailabilityType;
            }
            throw new NotFoundException();
        }
    }
}

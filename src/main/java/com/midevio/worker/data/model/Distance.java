package com.midevio.worker.data.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\n\b\u0086\u0001\u0018\0 \f2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\fB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000b\u00a8\u0006\r", d2 = {"Lcom/midevio/worker/data/model/Distance;", "", "radius", "", "(Ljava/lang/String;II)V", "getRadius", "()I", "TEN_KM", "TWENTY_FIVE_KM", "FIFTY_KM", "ONE_HUNDRED_KM", "ONE_HUNDRED_FIFTY_KM", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public enum Distance {
    TEN_KM(10),
    TWENTY_FIVE_KM(25),
    FIFTY_KM(50),
    ONE_HUNDRED_KM(100),
    ONE_HUNDRED_FIFTY_KM(150);
    
    public static final Companion Companion = new Companion(null);
    private final int radius;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the distance with the given radius, or TWENTY_FIVE_KM when none matches.
         */
        public final Distance fromRadius(int i) {
            Distance[] values = Distance.values();
            int length = values.length;
            Distance distance = null;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                Distance distance2 = values[i2];
                if (distance2.getRadius() == i) {
                    distance = distance2;
                    break;
                }
                i2++;
            }
            return distance != null ? distance : Distance.TWENTY_FIVE_KM;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    Distance(int i) {
        this.radius = i;
    }

    public final int getRadius() {
        return this.radius;
    }
}

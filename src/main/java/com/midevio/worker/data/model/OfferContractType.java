package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(
        d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\f\b\u0086\u0001\u0018\0 \u000e2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u000eB\u0011\b\u0002\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\r\u00a8\u0006\u000f",
        d2 = {"Lcom/midevio/worker/data/model/OfferContractType;", "", "key", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getKey", "()Ljava/lang/String;", "PERMANENT", "FIXED_TERM", "ALTERNATION", "PERMANENT_INTERIM", "LIBERAL", "INTERIM", "UNDEFINED", "Companion", "app_prodRelease"},
        mv = {1, 1, 16}
)
public enum OfferContractType {
    PERMANENT("CDI"),
    FIXED_TERM("CDD"),
    ALTERNATION("Alternance"),
    PERMANENT_INTERIM("CDI intérimaire"),
    LIBERAL("Libéral"),
    INTERIM("Intérim"),
    UNDEFINED("");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String key;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to UNDEFINED when no key matches.
        public final OfferContractType fromKey(String key) {
            OfferContractType[] values = OfferContractType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    OfferContractType offerContractType = values[i];
                    if (Intrinsics.areEqual(offerContractType.getKey(), key)) {
                        return offerContractType;
                    }
                    i++;
                } else {
                    return OfferContractType.UNDEFINED;
                }
            }
        }
    }

    private OfferContractType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}

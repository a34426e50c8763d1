package com.midevio.worker.data.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 16},
        d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u000e\b\u0086\u0001\u0018\0 \u00102\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u0010B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000f\u00a8\u0006\u0011",
        d2 = {"Lcom/midevio/worker/data/model/PerkCategoryIcon;", "", "key", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getKey", "()Ljava/lang/String;", "HOUSE", "GIFT", "WALLET", "CALENDAR", "WORLDWIDE", "DIPLOMA", "STETHOSCOPE", "ARCHIVE", "DEFAULT", "Companion", "app_prodRelease"}
)
public enum PerkCategoryIcon {
    HOUSE("house"),
    GIFT("gift"),
    WALLET("wallet"),
    CALENDAR("calendar"),
    WORLDWIDE("worldwide"),
    DIPLOMA("diploma"),
    STETHOSCOPE("stethoscope"),
    ARCHIVE("archive"),
    DEFAULT("default");

    private final String key;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final String getKey() {
        return this.key;
    }

    private PerkCategoryIcon(String key) {
        this.key = key;
    }

    public static final class Companion {
        // Returns the icon whose key matches, or DEFAULT when none does.
        public final PerkCategoryIcon fromKey(String key) {
            for (PerkCategoryIcon icon : PerkCategoryIcon.values()) {
                if (Intrinsics.areEqual(icon.getKey(), key)) {
                    return icon;
                }
            }
            return PerkCategoryIcon.DEFAULT;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

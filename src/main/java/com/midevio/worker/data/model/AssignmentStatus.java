package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(
        d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\n\b\u0086\u0001\u0018\0 \f2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\fB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000b\u00a8\u0006\r",
        d2 = {"Lcom/midevio/worker/data/model/AssignmentStatus;", "", "key", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getKey", "()Ljava/lang/String;", "PASSED", "ONGOING", "UPCOMING", "FUTURE", "ALL", "Companion", "app_prodRelease"},
        mv = {1, 1, 16}
)
public enum AssignmentStatus {
    PASSED("PASSED"),
    ONGOING("ONGOING"),
    UPCOMING("UPCOMING"),
    FUTURE("FUTURE"),
    ALL("ALL");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String key;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AssignmentStatus fromKey(String key) {
            AssignmentStatus[] values = AssignmentStatus.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return null;
                }
                AssignmentStatus assignmentStatus = values[i];
                if (Intrinsics.areEqual(assignmentStatus.getKey(), key)) {
                    return assignmentStatus;
                }
                i++;
            }
        }
    }

    private AssignmentStatus(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}

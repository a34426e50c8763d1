package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * - SAVE // 1
 * - TRANSMIT // 2
 * - DONE // 3
 * - DELETE // 4
 * - WAITING // 5
 * - REFUSED // 6
 */
@kotlin.Metadata(
        d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\t\b\u0086\u0001\u0018\0 \u000b2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u000bB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0j\u0002\b\u0005j\u0002\b\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\n\u00a8\u0006\f",
        d2 = {"Lcom/midevio/worker/data/model/RequestStatus;", "", "value", "", "(Ljava/lang/String;II)V", "SAVE", "TRANSMIT", "DONE", "DELETE", "WAITING", "REFUSED", "Companion", "app_prodRelease"},
        mv = {1, 1, 16}
)
public enum RequestStatus2 {
    SAVE(1),
    TRANSMIT(2),
    DONE(3),
    DELETE(4),
    WAITING(5),
    REFUSED(6);

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RequestStatus2 fromValue(int value) {
            for (RequestStatus2 requestStatus2 : RequestStatus2.values()) {
                if (requestStatus2.value == value) {
                    return requestStatus2;
                }
            }
            return null;
        }
    }

    private RequestStatus2(int value) {
        this.value = value;
    }
}

package com.midevio.worker.data.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\b\b\u0086\u0001\u0018\0 \n2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\nB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\t\u00a8\u0006\u000b",
        d2 = {"Lcom/midevio/worker/data/model/DocumentFieldDataType;", "", "key", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getKey", "()Ljava/lang/String;", "DATE", "INT", "STRING", "Companion", "app_prodRelease"},
        mv = {1, 1, 16}
)
public enum DocumentFieldDataType {
    DATE("date"),
    INT("integer"),
    STRING("string");

    public static final Companion Companion = new Companion(null);
    private final String key;

    private DocumentFieldDataType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class Companion {
        public final DocumentFieldDataType fromKey(String key) {
            DocumentFieldDataType[] types = DocumentFieldDataType.values();
            int length = types.length;

            DocumentFieldDataType type;
            for (int i = 0; i < length; ++i) {
                type = types[i];
                if (Intrinsics.areEqual(type.getKey(), key)) {
                    return type;
                }
            }

            type = null;
            return type;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

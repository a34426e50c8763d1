package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\b\b\u0086\u0001\u0018\0 \n2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\nB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\t\u00a8\u0006\u000b", d2 = {"Lcom/midevio/worker/data/model/ContractTimeType;",
        "", "title", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getTitle", "()Ljava/lang/String;", "FULL",
        "PARTIAL", "UNDEFINED", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public enum ContractTimeType {
    FULL("Temps plein"),
    PARTIAL("Temps partiel"),
    UNDEFINED("");
    
    public static final Companion Companion = new Companion(null);
    private final String title;

    private ContractTimeType(String title) {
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

        // Unknown titles fall back to UNDEFINED.
        public final ContractTimeType fromTitle(String title) {
            ContractTimeType contractTimeType;
            ContractTimeType[] values = ContractTimeType.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    contractTimeType = null;
                    break;
                }
                contractTimeType = values[index];
                if (Intrinsics.areEqual(contractTimeType.getTitle(), title)) {
                    break;
                }
                index++;
            }
            return contractTimeType != null ? contractTimeType : ContractTimeType.UNDEFINED;
        }
    }
}

package com.midevio.worker.data.model;

import com.midevio.worker.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlin.Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\f\b\u0086\u0001\u0018\0 \u000e2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u000eB\u0017\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0007j\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\r\u00a8\u0006\u000f", d2 = {"Lcom/midevio/worker/data/model/ContractType;",
        "", "value", "", "stringRes", "(Ljava/lang/String;III)V", "getStringRes", "()I", "getValue", "CDI", "CDD",
        "CONTRACT_INTERIM", "CONTRACT_ALTERNATE", "EMPTY", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public enum ContractType {
    CDI(11, R.string.cdi),
    CDD(12, R.string.cdd),
    CONTRACT_INTERIM(13, R.string.interim),
    CONTRACT_ALTERNATE(15, R.string.alternate),
    EMPTY(0, 0);
    
    public static final Companion Companion = new Companion(null);
    private final int stringRes;
    private final int value;

    private ContractType(int value, int stringRes) {
        this.value = value;
        this.stringRes = stringRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Unknown values fall back to EMPTY.
        public final ContractType fromValue(int value) {
            ContractType contractType;
            ContractType[] values = ContractType.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    contractType = values[index];
                    if (contractType.getValue() == value) {
                        break;
                    }
                    index++;
                } else {
                    contractType = null;
                    break;
                }
            }
            return contractType != null ? contractType : ContractType.EMPTY;
        }
    }
}

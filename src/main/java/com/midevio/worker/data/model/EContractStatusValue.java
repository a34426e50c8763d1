package com.midevio.worker.data.model;

@kotlin.Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\t\b\u0086\u0001\u0018\0 \u000b2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u000bB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\n\u00a8\u0006\f", d2 = {"Lcom/midevio/worker/data/model/EContractStatusValue;", "", "value", "", "(Ljava/lang/String;II)V", "getValue", "()I", "NOT_ANSWERED", "ACCEPTED", "REFUSED", "NONE", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public enum EContractStatusValue {
    NOT_ANSWERED(1),
    ACCEPTED(2),
    REFUSED(3),
    NONE(0);
    private final int value;
    @org.jetbrains.annotations.NotNull()
    public static final com.midevio.worker.data.model.EContractStatusValue.Companion Companion = new com.midevio.worker.data.model.EContractStatusValue.Companion(null);
    
    private EContractStatusValue(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return value;
    }
    
    public static final class Companion {
        
        /** Returns the status with the given value, or {@link #NONE} when no status matches. */
        @org.jetbrains.annotations.NotNull()
        public final com.midevio.worker.data.model.EContractStatusValue fromValue(int value) {
            for (com.midevio.worker.data.model.EContractStatusValue status : com.midevio.worker.data.model.EContractStatusValue.values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return com.midevio.worker.data.model.EContractStatusValue.NONE;
        }
        
        private Companion() {
            super();
        }
        
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}

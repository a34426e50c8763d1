package com.midevio.worker.data.model;

import kotlin.NoWhenBranchMatchedException;

@kotlin.Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\r\b\u0086\u0001\u0018\0 \u000f2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u000fB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\u0007\u001a\u00020\u0003R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000e\u00a8\u0006\u0010", d2 = {"Lcom/midevio/worker/data/model/EspacePersoType;", "", "key", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getKey", "()Ljava/lang/String;", "displayName", "IDENTITY", "HOME", "HEALTH", "VEHICLE", "QUALIFICATION", "OTHER", "CV", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public enum EspacePersoType {
    IDENTITY("Mon identit\u00e9"),
    HOME("Mon domicile"),
    HEALTH("Ma sant\u00e9"),
    VEHICLE("Mon v\u00e9hicule"),
    QUALIFICATION("Mes dipl\u00f4mes et habilitations"),
    OTHER("Autres documents"),
    CV("CV");
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String key;
    @org.jetbrains.annotations.NotNull()
    public static final com.midevio.worker.data.model.EspacePersoType.Companion Companion = new com.midevio.worker.data.model.EspacePersoType.Companion(null);
    
    EspacePersoType(java.lang.String key) {
        this.key = key;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getKey() {
        return key;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getDisplayName() {
        java.lang.String displayName;
        switch (this) {
            case IDENTITY:
                displayName = "Mon identit\u00e9";
                break;
            case HOME:
                displayName = "Mon domicile";
                break;
            case HEALTH:
                displayName = "Ma couverture sant\u00e9";
                break;
            case VEHICLE:
                displayName = "Mon v\u00e9hicule";
                break;
            case QUALIFICATION:
                displayName = "Mes dipl\u00f4mes et habilitations";
                break;
            case OTHER:
                displayName = "Autres documents";
                break;
            case CV:
                displayName = "Mon C.V";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return displayName;
    }
    
    public static final class Companion {
        
        /** Returns the type whose key equals the given one, or null when none matches. */
        @org.jetbrains.annotations.Nullable()
        public final com.midevio.worker.data.model.EspacePersoType findByKey(@org.jetbrains.annotations.Nullable()
        java.lang.String key) {
            for (com.midevio.worker.data.model.EspacePersoType type : com.midevio.worker.data.model.EspacePersoType.values()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(type.getKey(), key)) {
                    return type;
                }
            }
            return null;
        }
        
        private Companion() {
            super();
        }
        
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}

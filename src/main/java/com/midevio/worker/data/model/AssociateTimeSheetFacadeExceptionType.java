package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(
        d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u0010\b\u0086\u0001\u0018\0 \u00122\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u0012B\u001f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\bR\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010j\u0002\b\u0011\u00a8\u0006\u0013",
        d2 = {"Lcom/midevio/worker/data/model/AssociateTimeSheetFacadeExceptionType;", "", "keyEnum", "", "message", "functionalMessage", "(Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "getFunctionalMessage", "()Ljava/lang/String;", "getKeyEnum", "getMessage", "TIME_RECORDS_UNAUTHORIZED_ACCESS", "TIME_RECORDS_UNAUTHORIZED_ACTION", "TIME_RECORDS_MISSING_BU_CODE", "TIME_RECORDS_DEPENDENCY_CALL_EXCEPTION", "TIME_RECORDS_DEPENDENCY_CALL_TIMEOUT", "TIME_RECORDS_INVALID_DATE_FORMAT", "OTHER_ERROR", "Companion", "app_prodRelease"},
        mv = {1, 1, 16}
)
public enum AssociateTimeSheetFacadeExceptionType {
    TIME_RECORDS_UNAUTHORIZED_ACCESS("unauthorized_access", "unauthorized access", "La clé de souscription à l'API n'est pas valide"),
    TIME_RECORDS_UNAUTHORIZED_ACTION("unauthorized_action", "unauthorized action", "Cet intérimaire identifié par son token n'a pas accès à cette fonctionnalité"),
    TIME_RECORDS_MISSING_BU_CODE("missing_bu_code", "missing bu code", "Le paramètre d'appel 'buCode' est manquant"),
    TIME_RECORDS_DEPENDENCY_CALL_EXCEPTION("dependency_call_exception", "dependancy call exception", "L'API RH TT appelée en amont a renvoyé une exception"),
    TIME_RECORDS_DEPENDENCY_CALL_TIMEOUT("dependency_call_timeout", "dependancy call timeout", "L'API RH TT appelée en amont répond avec un timeout"),
    TIME_RECORDS_INVALID_DATE_FORMAT("invalid_date_format", "invalid date format", "Le format de date passé en paramètre est invalide"),
    OTHER_ERROR("error", "unexpected error", "Autre erreur technique ou fonctionnelle");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String keyEnum;
    private final String message;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AssociateTimeSheetFacadeExceptionType fromKeyEnum(String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            AssociateTimeSheetFacadeExceptionType[] values = AssociateTimeSheetFacadeExceptionType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return null;
                }
                AssociateTimeSheetFacadeExceptionType associateTimeSheetFacadeExceptionType = values[i];
                if (Intrinsics.areEqual(associateTimeSheetFacadeExceptionType.getKeyEnum(), key)) {
                    return associateTimeSheetFacadeExceptionType;
                }
                i++;
            }
        }
    }

    // The functional message is accepted but not stored.
    private AssociateTimeSheetFacadeExceptionType(String keyEnum, String message, String functionalMessage) {
        this.keyEnum = keyEnum;
        this.message = message;
    }

    public final String getKeyEnum() {
        return this.keyEnum;
    }

    public final String getMessage() {
        return this.message;
    }
}

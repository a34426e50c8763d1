/*
 * Maps error keys to messages that can be shown to the user. Each constant pairs a key string with
 * a message, and the Companion's fromKeyEnum turns a key back into its constant. The lookup scans
 * the constants in declaration order and falls back to UNKNOWN, so a call with a non-null key
 * always yields a type that has a message.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ExceptionType {
    /**
     * This message is empty, so showing getMessage() for this type displays nothing.
     */
    INVALID_GRANT("invalid_grant", ""),
    INVALID_TOKEN("invalid_token", "Le jeton d'authentification est manquant ou non valide."),
    EXPIRED_TOKEN("expired_token", "This token is expired."),
    /**
     * Because the key is empty, fromKeyEnum("") matches this constant directly, which is the same
     * result as the no-match fallback.
     */
    UNKNOWN("", "Une erreur est survenue ! Merci d'essayer plus tard."),
    BRANCH_NOT_DEPLOYED("BranchNotDeployed", "Cette fonctionnalité sera bientôt disponible"),
    MULTI_AGENCIES("CountersOnSeveralBranches", "Vous travaillez actuellement pour plus d'une agence. Votre demande ne peut se faire en ligne, veuillez contacter votre agence"),
    PAID_LEAVE_CROSS_EXISTING("cross_existing", "Absence déjà présente sur la période, veuillez contacter votre agence"),
    PAID_LEAVE_CONSUMED_BALANCE("consumed_balance", "Le nombre de jour demandé est supérieur à votre solde estumé, veuillez contacter votre agence"),
    PAID_LEAVE_INCONSISTENT_ASSOCIATE_TYPE_NEW_CDI("InconsistentAssociateType_NewCDI", "Counters provided by API Leaves is not consistent with associateType provided as parameters"),
    PAID_LEAVE_INCONSISTENT_ASSOCIATE_TYPE_TT("InconsistentAssociateType_TT", "Counters provided by API Leaves is not consistent with associateType provided as parameters"),
    COUNTRY_OUT_OF_EU_ZONE("country_out_of_EU_zone", "IBAN hors de l'EU"),
    IBAN_ALREADY_EXISTS("IBAN_already_exists", "IBAN déjà existant"),
    INVALID_IBAN("invalid_IBAN", "IBAN invalide"),
    INVALID_BENEFICIARY_NAME("invalid_beneficiary_name", "Titulaire incorrect");

    public static final Companion Companion = new Companion(null);
    private final String keyEnum;
    private final String message;

    ExceptionType(String keyEnum, String message) {
        this.keyEnum = keyEnum;
        this.message = message;
    }

    public final String getKeyEnum() {
        return keyEnum;
    }

    public final String getMessage() {
        return message;
    }

    public static final class Companion {
        private Companion() {}

        // Returns UNKNOWN if no type matches the key
        public final ExceptionType fromKeyEnum(String key) {
            // A null key is rejected with an exception before the scan starts.
            Intrinsics.checkParameterIsNotNull(key, "key");
            // The comparison is exact and case-sensitive, so "Invalid_grant" matches no key and
            // falls through to UNKNOWN.
            for (ExceptionType type : ExceptionType.values()) {
                if (Intrinsics.areEqual(type.getKeyEnum(), key)) {
                    return type;
                }
            }
            return ExceptionType.UNKNOWN;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Enumerates three error kinds, each carrying a short key and an English message, and lets callers
 * map a key string back to its constant through Companion.fromKey.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DigitalConfigExceptionType {
    OTHER_ERROR("error", "unexpected error", "Autre erreur technique ou fonctionnelle"),
    DIGITAL_CONFIG_APP_NOT_FOUND("app_not_found", "application not found", "Aucune valeur trouv\u00e9 pour cette cl\u00e9 de souscription"),
    DIGITAL_CONFIG_SERVICE_NOT_FOUND("service_not_found", "service not found", "Aucune valeur pour ce serviceName pass\u00e9 en param\u00e8tre d'appel");
    
    /**
     * Single shared Companion instance, reached from Java as DigitalConfigExceptionType.Companion
     * to call fromKey.
     */
    public static final Companion Companion = new Companion(null);
    private final String keyEnum;
    private final String message;

    private DigitalConfigExceptionType(String keyEnum, String message, String functionalMessage) {
        this.keyEnum = keyEnum;
        this.message = message;
    }

    public final String getKeyEnum() {
        return this.keyEnum;
    }

    public final String getMessage() {
        return this.message;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first constant whose keyEnum equals
         * key exactly, case included; an unknown key returns null rather than OTHER_ERROR, so
         * callers must handle null, while a null key throws from the parameter check. For example,
         * fromKey("service_not_found") returns DIGITAL_CONFIG_SERVICE_NOT_FOUND.
         */
        public final DigitalConfigExceptionType fromKey(String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            DigitalConfigExceptionType[] values = DigitalConfigExceptionType.values();
            int length = values.length;
            DigitalConfigExceptionType result = null;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                DigitalConfigExceptionType type = values[index];
                if (Intrinsics.areEqual(type.getKeyEnum(), key)) {
                    result = type;
                    break;
                }
                index++;
            }
            return result;
        }
    }
}

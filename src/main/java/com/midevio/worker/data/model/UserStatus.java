/*
 * Enumerates user statuses, each with a key string, and converts between constants and strings in
 * both directions through the Companion.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum UserStatus {
    CANDIDATE("CANDIDAT"),
    CDI("CDI INTERIMAIRE"),
    TEMP_WORKER("INTERIMAIRE"),
    UNKNOWN("");
    
    public static final Companion Companion = new Companion(null);
    private final String key;

    private UserStatus(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fixed string for each constant rather than calling getKey(); for CDI the
         * result uses an underscore, so it differs from CDI's key, and UNKNOWN falls to the
         * default branch.
         */
        public final String toKey(UserStatus userStatus) {
            Intrinsics.checkParameterIsNotNull(userStatus, "userStatus");
            switch (userStatus) {
                case CANDIDATE:
                    return "CANDIDAT";
                case CDI:
                    return "CDI_INTERIMAIRE";
                case TEMP_WORKER:
                    return "INTERIMAIRE";
                default:
                    return "";
            }
        }

        /**
         * Accepts either a constant's name or its key, checked in declaration order, so
         * "TEMP_WORKER" and "INTERIMAIRE" both give TEMP_WORKER; a null value matches nothing in
         * the loop, skips the block below and returns UNKNOWN.
         */
        public final UserStatus parse(String value) {
            UserStatus[] values = UserStatus.values();
            for (UserStatus userStatus : values) {
                if (Intrinsics.areEqual(userStatus.name(), value) || Intrinsics.areEqual(userStatus.getKey(), value)) {
                    return userStatus;
                }
            }
            // Falls back to three more fixed spellings, comparing hash codes first and confirming
            // with equals, so a matching hash alone never selects a constant; anything still
            // unmatched becomes UNKNOWN.
            if (value != null) {
                int hashCode = value.hashCode();
                if (hashCode != -1690484858) {
                    if (hashCode != -1152264034) {
                        if (hashCode == 660487970 && value.equals("CANDIDAT")) {
                            return UserStatus.CANDIDATE;
                        }
                    } else if (value.equals("CDI INT\u00c3\u00bfRIMAIRE")) {
                        return UserStatus.CDI;
                    }
                } else if (value.equals("INT\u00c3\u00bfRIMAIRE")) {
                    return UserStatus.TEMP_WORKER;
                }
            }
            return UserStatus.UNKNOWN;
        }
    }
}

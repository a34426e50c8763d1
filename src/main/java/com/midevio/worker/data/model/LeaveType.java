/*
 * Lists the kinds of leave, each tied to a string key, and maps a key back to its constant through
 * the companion's findByKey.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.Intrinsics;

public enum LeaveType {
    PAID_LEAVE("paidLeave"),
    BANK_HOLIDAY("bankHoliday");

    private final String type;
    LeaveType(String type) {
        this.type = type;
    }

    public static final Companion companion = new Companion();
    public static final class Companion {
        private Companion() {}

        /** Returns the leave type whose key matches, or null when none does. */
        public final LeaveType findByKey(String key) {
            // The scan runs in declaration order and matching is exact and case-sensitive.
            // "paidLeave" yields PAID_LEAVE and "PaidLeave" yields null. A null key also yields
            // null, because no constant has a null key.
            LeaveType[] types = values();
            int length = types.length;

            LeaveType leaveType;
            for(int i = 0; i < length; ++i) {
                leaveType = types[i];
                if (Intrinsics.areEqual(leaveType.type, key)) {
                    return leaveType;
                }
            }

            leaveType = null;
            return leaveType;
        }
    }

    public final String getType() {
        return type;
    }
}

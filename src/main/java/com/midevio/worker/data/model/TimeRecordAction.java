/*
 * Lists the actions that can be applied to a time record, each tied to a lowercase key string. The
 * Companion's fromKey maps a key string back to its action by exact, case-sensitive comparison.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TimeRecordAction {
    SUBMIT("submit"),
    SAVE("save"),
    MODIFY("modify"),
    CHALLENGE("challenge");

    public static final Companion Companion = new Companion(null);
    private final String timeRecordAction;

    TimeRecordAction(String timeRecordAction) {
        this.timeRecordAction = timeRecordAction;
    }

    public final String getTimeRecordAction() {
        return timeRecordAction;
    }

    public static final class Companion {
        private Companion() {}

        // Returns null if no action matches the key
        public final TimeRecordAction fromKey(String key) {
            // A null key is rejected with an exception, so the null return is reached only for a
            // non-null key that matches no action.
            Intrinsics.checkParameterIsNotNull(key, "key");
            for (TimeRecordAction action : TimeRecordAction.values()) {
                if (Intrinsics.areEqual(action.getTimeRecordAction(), key)) {
                    return action;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

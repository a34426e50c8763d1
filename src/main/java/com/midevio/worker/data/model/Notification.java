/*
 * Pairs a required notification type with an on/off flag, compared and hashed by both values.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The notification settings.
 *
 */
public final class Notification {
    private NotificationType type;
    private boolean enabled;

    /**
     * A null type is rejected with an exception, so type is non-null for every instance built
     * here.
     */
    public Notification(NotificationType notificationType, boolean z) {
        Intrinsics.checkParameterIsNotNull(notificationType, "type");
        this.type = notificationType;
        this.enabled = z;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final NotificationType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Notification)) {
            return false;
        }
        Notification notification = (Notification) other;
        if (!Intrinsics.areEqual(this.type, notification.type) || this.enabled != notification.enabled) {
            return false;
        }
        return true;
    }

    /**
     * Takes the type hash times 31, plus 1 when enabled or 0 when not, so an enabled and a
     * disabled setting of the same type differ by exactly 1.
     */
    @Override
    public int hashCode() {
        NotificationType notificationType = this.type;
        int hashCode = (notificationType != null ? notificationType.hashCode() : 0) * 31;
        return hashCode + (this.enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Notification(type=" + this.type + ", enabled=" + this.enabled + ")";
    }
}

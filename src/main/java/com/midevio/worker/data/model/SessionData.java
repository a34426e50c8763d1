/*
 * Pairs a VersionsCheck result with a logged-in flag as a value object with no setters. The no-arg
 * constructor yields a null check and a false flag.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionData {
    private VersionsCheck versionsCheck;
    private boolean isLoggedIn;

    public SessionData() {
        // Mask 3 sets both default bits, so the null and false passed here are the values actually
        // kept.
        this(null, false, 3, null);
    }

    public final VersionsCheck getVersionsCheck() {
        return this.versionsCheck;
    }

    public final boolean isLoggedIn() {
        return this.isLoggedIn;
    }

    public SessionData(VersionsCheck versionsCheck, boolean isLoggedIn) {
        this.versionsCheck = versionsCheck;
        this.isLoggedIn = isLoggedIn;
    }

    // Default-arguments constructor: each set bit in mask replaces that parameter with its default.
    public SessionData(VersionsCheck versionsCheck, boolean isLoggedIn, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : versionsCheck, (mask & 2) != 0 ? false : isLoggedIn);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SessionData) {
                SessionData data = (SessionData) other;
                if (Intrinsics.areEqual(this.versionsCheck, data.versionsCheck) && this.isLoggedIn == data.isLoggedIn) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.versionsCheck != null ? this.versionsCheck.hashCode() : 0) * 31;
        // The flag adds 1 or 0, so a null versionsCheck hashes to 1 when logged in and to 0 when
        // not. 0 is also the hash of a default instance.
        return result + (this.isLoggedIn ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SessionData(versionsCheck=" + this.versionsCheck + ", isLoggedIn=" + this.isLoggedIn + ")";
    }
}

/*
 * Holds the outcome of a version check: an app status, the available version, a server message and
 * the current version. The first three may be null, while currentVersion is kept non-null by the
 * checks in the constructor and its setter. The no-argument constructor fills currentVersion with
 * a zero-valued version whose name is an empty String. All four fields can be changed through
 * setters, and all take part in equals and hashCode.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The versions comparison class.
 *
 */
public final class VersionsCheck {
    private AppStatus appStatus;
    private AppVersion available;
    private String serverMessage;
    private AppVersion currentVersion;

    /**
     * Only currentVersion is checked; a null appStatus, available or serverMessage is stored as
     * is.
     */
    public VersionsCheck(AppStatus appStatus, AppVersion available, String serverMessage, AppVersion currentVersion) {
        Intrinsics.checkParameterIsNotNull(currentVersion, "currentVersion");
        this.appStatus = appStatus;
        this.available = available;
        this.serverMessage = serverMessage;
        this.currentVersion = currentVersion;
    }

    public /* synthetic */ VersionsCheck(AppStatus appStatus, AppVersion appVersion, String str, AppVersion appVersion2, int i, DefaultConstructorMarker marker) {
        // Mask bits 1, 2 and 4 null the first three arguments; bit 8 replaces currentVersion with
        // a default AppVersion built through that class's own all-defaults mask 3.
        this((i & 1) != 0 ? null : appStatus, (i & 2) != 0 ? null : appVersion, (i & 4) != 0 ? null : str, (i & 8) != 0 ? new AppVersion(null, 0, 3, null) : appVersion2);
    }

    /**
     * The app status.
     *
     * @property appStatus
     */
    public final AppStatus getAppStatus() {
        return this.appStatus;
    }

    /**
     * Set the app new status.
     *
     * @param appStatus
     */
    public final void setAppStatus(AppStatus appStatus) {
        this.appStatus = appStatus;
    }

    /**
     * Get the available version.
     *
     * @property available
     */
    public final AppVersion getAvailable() {
        return this.available;
    }

    /**
     * Set the available version.
     *
     * @param appVersion
     */
    public final void setAvailable(AppVersion appVersion) {
        this.available = appVersion;
    }

    /**
     * Message as sent by the server for the current @(VersionsCheck) object.
     *
     * @property serverMessage
     */
    public final String getServerMessage() {
        return this.serverMessage;
    }

    /**
     * Set the server message for the current @VersionsCheck.
     *
     * @param str
     */
    public final void setServerMessage(String str) {
        this.serverMessage = str;
    }

    public final AppVersion getCurrentVersion() {
        return this.currentVersion;
    }

    /**
     * Rejects null with an exception, the same rule the constructor applies.
     */
    public final void setCurrentVersion(AppVersion appVersion) {
        Intrinsics.checkParameterIsNotNull(appVersion, "<set-?>");
        this.currentVersion = appVersion;
    }

    public VersionsCheck() {
        // 15 sets all four mask bits: status, available version and message become null, and the
        // current version becomes the default AppVersion.
        this(null, null, null, null, 15, null);
    }

    /**
     * Returns the same object as getCurrentVersion, not a copy.
     */
    public final AppVersion getCurrentVersionRef() {
        return this.currentVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VersionsCheck)) {
            return false;
        }
        VersionsCheck versionsCheck = (VersionsCheck) other;
        // Compares the four fields with null-safe Intrinsics.areEqual, so versions compare by name
        // and value through AppVersion.equals.
        return Intrinsics.areEqual(this.appStatus, versionsCheck.appStatus) && Intrinsics.areEqual(this.available, versionsCheck.available) && Intrinsics.areEqual(this.serverMessage, versionsCheck.serverMessage) && Intrinsics.areEqual(this.currentVersion, versionsCheck.currentVersion);
    }

    /**
     * The hash reads the settable fields, so calling a setter changes it; an instance held in a
     * hash-based set or map should not be changed while it is there.
     */
    @Override
    public int hashCode() {
        AppStatus appStatus = this.appStatus;
        int i = 0;
        int hashCode = (appStatus != null ? appStatus.hashCode() : 0) * 31;
        AppVersion appVersion = this.available;
        int hashCode2 = (hashCode + (appVersion != null ? appVersion.hashCode() : 0)) * 31;
        String str = this.serverMessage;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        AppVersion appVersion2 = this.currentVersion;
        if (appVersion2 != null) {
            i = appVersion2.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        return "VersionsCheck(appStatus=" + this.appStatus + ", available=" + this.available + ", serverMessage=" + this.serverMessage + ", currentVersion=" + this.currentVersion + ")";
    }
}

/*
 * Holds a version as a required name plus an integer value, with value-based equality, so two
 * instances with the same name and value compare and hash alike.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The version name and value.
 *
 */
public final class AppVersion {
    private String name;
    private int value;

    /**
     * Rejects a null name with an exception; the value is stored as given, with no range check.
     */
    public AppVersion(String str, int i) {
        Intrinsics.checkParameterIsNotNull(str, "name");
        this.name = str;
        this.value = i;
    }

    public final String getName() {
        return this.name;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Each set bit in i2 swaps in a default: bit 1 replaces the name with a new empty String, and
     * bit 2 replaces i with 0.
     */
    public /* synthetic */ AppVersion(String str, int i, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? new String() : str, (i2 & 2) != 0 ? 0 : i);
    }

    public AppVersion() {
        this(null, 0, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppVersion)) {
            return false;
        }
        AppVersion appVersion = (AppVersion) other;
        if (!Intrinsics.areEqual(this.name, appVersion.name) || this.value != appVersion.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        return ((str != null ? str.hashCode() : 0) * 31) + this.value;
    }

    @Override
    public String toString() {
        return "AppVersion(name=" + this.name + ", value=" + this.value + ")";
    }
}

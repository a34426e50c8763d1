/*
 * Holds two AppVersion values, a server-availability flag, a server message and a
 * FeaturesConfiguration, fixed at construction because the class has getters but no setters. The
 * constructor rejects null for every reference argument, so for instances built through it the
 * getters never return null. equals, hashCode and toString walk the five fields in one order, so
 * two configs with equal fields are equal and hash alike.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    private AppVersion availableVersion;
    private FeaturesConfiguration featuresState;
    private boolean isServerAvailable;
    private AppVersion requiredVersion;
    private String serverMessage;

    /**
     * Each Intrinsics.checkParameterIsNotNull call throws before any field is assigned, so a null
     * argument never leaves a half-built object; the boolean needs no check.
     */
    public AppConfig(AppVersion availableVersion, AppVersion requiredVersion, boolean isServerAvailable, String serverMessage, FeaturesConfiguration featuresState) {
        Intrinsics.checkParameterIsNotNull(availableVersion, "availableVersion");
        Intrinsics.checkParameterIsNotNull(requiredVersion, "requiredVersion");
        Intrinsics.checkParameterIsNotNull(serverMessage, "serverMessage");
        Intrinsics.checkParameterIsNotNull(featuresState, "featuresState");
        this.availableVersion = availableVersion;
        this.requiredVersion = requiredVersion;
        this.isServerAvailable = isServerAvailable;
        this.serverMessage = serverMessage;
        this.featuresState = featuresState;
    }

    public final AppVersion getAvailableVersion() {
        return this.availableVersion;
    }

    public final FeaturesConfiguration getFeaturesState() {
        return this.featuresState;
    }

    public final AppVersion getRequiredVersion() {
        return this.requiredVersion;
    }

    public final String getServerMessage() {
        return this.serverMessage;
    }

    public final boolean isServerAvailable() {
        return this.isServerAvailable;
    }

    /**
     * A same-instance comparison returns true at once; otherwise the other object must be an
     * AppConfig and every field must match, with the boolean compared directly and the rest
     * through the null-safe Intrinsics.areEqual.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppConfig) {
                AppConfig appConfig = (AppConfig) obj;
                if (!Intrinsics.areEqual(this.availableVersion, appConfig.availableVersion) || !Intrinsics.areEqual(this.requiredVersion, appConfig.requiredVersion) || this.isServerAvailable != appConfig.isServerAvailable || !Intrinsics.areEqual(this.serverMessage, appConfig.serverMessage) || !Intrinsics.areEqual(this.featuresState, appConfig.featuresState)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields left to right as (previous + fieldHash) * 31, with null as 0 and the flag
     * as 1 or 0, then adds featuresState's hash without a last multiplication; with every field
     * hash 0 and the flag true this gives (0 + 1) * 31 = 31, then 31 * 31 = 961, plus 0 = 961.
     */
    public int hashCode() {
        AppVersion availableVersion = this.availableVersion;
        int featuresStateHash = 0;
        int availableVersionHash = (availableVersion != null ? availableVersion.hashCode() : 0) * 31;
        AppVersion requiredVersion = this.requiredVersion;
        int requiredVersionHash = (availableVersionHash + (requiredVersion != null ? requiredVersion.hashCode() : 0)) * 31;
        boolean serverAvailable = this.isServerAvailable;
        int serverAvailableValue = 0;
        if (serverAvailable) {
            serverAvailableValue = 1;
        }
        int serverAvailableHash = (requiredVersionHash + serverAvailableValue) * 31;
        String serverMessage = this.serverMessage;
        int serverMessageHash = (serverAvailableHash + (serverMessage != null ? serverMessage.hashCode() : 0)) * 31;
        FeaturesConfiguration featuresState = this.featuresState;
        if (featuresState != null) {
            featuresStateHash = featuresState.hashCode();
        }
        return serverMessageHash + featuresStateHash;
    }

    public String toString() {
        return "AppConfig(availableVersion=" + this.availableVersion + ", requiredVersion=" + this.requiredVersion + ", isServerAvailable=" + this.isServerAvailable + ", serverMessage=" + this.serverMessage + ", featuresState=" + this.featuresState + ")";
    }
}

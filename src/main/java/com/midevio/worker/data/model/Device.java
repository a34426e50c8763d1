/*
 * Describes a device and app installation: id, model, platform name, system version, app version
 * name and code, and a server token. It is a mutable value object with equality over all seven
 * fields. Setters exist for the first six fields; serverToken is set only through the constructor,
 * and it and namePlatform have no getter, so they are seen only through toString, equals and
 * hashCode. toString includes serverToken, so logging a Device writes that token out.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.Intrinsics;

final public class Device {
    private String id;
    private String model;
    private String namePlatform;
    private String systemVersion;
    private String appVersion;
    /**
     * appVersionCode is a boxed Integer so it can be null. The default constructor leaves it null,
     * and the hash counts null as 0.
     */
    private Integer appVersionCode;
    private String serverToken;

    public Device() {
        // Every field starts null. Callers fill them in through the setters.
        this(null, null, null, null, null, null, null);
    }

    public Device(String id, String model, String namePlatform, String systemVersion,
                  String appVersion, Integer appVersionCode, String serverToken) {
        this.id = id;
        this.model = model;
        this.namePlatform = namePlatform;
        this.systemVersion = systemVersion;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.serverToken = serverToken;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getModel() {
        return this.model;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setNamePlatform(String namePlatform) {
        this.namePlatform = namePlatform;
    }

    public final String getSystemVersion() {
        return this.systemVersion;
    }

    public final void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final Integer getAppVersionCode() {
        return this.appVersionCode;
    }

    public final void setAppVersionCode(Integer appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    @Override
    public String toString() {
        return "Device(id=" + this.id + ", model=" + this.model + ", namePlatform=" + this.namePlatform + ", systemVersion=" + this.systemVersion + ", appVersion=" + this.appVersion + ", appVersionCode=" + this.appVersionCode + ", serverToken=" + this.serverToken + ")";
    }

    @Override
    public int hashCode() {
        String value = this.id;
        int result = value != null ? value.hashCode() : 0;
        value = this.model;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.namePlatform;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.systemVersion;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.appVersion;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        Integer versionCode = this.appVersionCode;
        // An Integer hashes to its own int value. Example: with every other field null and
        // appVersionCode 5, this step gives 0*31 + 5 = 5, and the serverToken step gives 5*31 =
        // 155.
        result = result * 31 + (versionCode != null ? versionCode.hashCode() : 0);
        value = this.serverToken;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. A null or non-Device argument, or any differing field,
        // falls through to false.
        if (this != other) {
            if (other instanceof Device) {
                Device that = (Device)other;
                // areEqual compares appVersionCode with Integer.equals, which goes by value, so
                // two separately boxed equal codes match.
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.model, that.model) && Intrinsics.areEqual(this.namePlatform, that.namePlatform) && Intrinsics.areEqual(this.systemVersion, that.systemVersion) && Intrinsics.areEqual(this.appVersion, that.appVersion) && Intrinsics.areEqual(this.appVersionCode, that.appVersionCode) && Intrinsics.areEqual(this.serverToken, that.serverToken)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}

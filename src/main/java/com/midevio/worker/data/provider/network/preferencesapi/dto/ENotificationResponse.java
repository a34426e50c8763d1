/*
 * Value object for one server notification setting: a type code and its enabled flag, which Gson
 * reads and writes under the "type" and "enabled" keys. It has no setters, and equality and
 * hashing both cover the two fields.
 */
package com.midevio.worker.data.provider.network.preferencesapi.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ENotificationResponse {
    @SerializedName("type")
    private String type;
    @SerializedName("enabled")
    private boolean enabled;

    public ENotificationResponse(String type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ENotificationResponse) {
                ENotificationResponse other = (ENotificationResponse) o;
                if (Objects.equals(type, other.type) && enabled == other.enabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The type hash is multiplied by 31 and 1 is added when enabled. For example, a null type
        // that is enabled hashes to 0 * 31 + 1 = 1.
        int result = (type != null ? type.hashCode() : 0) * 31;
        return result + (enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ENotificationResponse(type=" + type + ", enabled=" + enabled + ")";
    }
}

/*
 * Response body that Gson fills with one nested ProfileAndRights under the JSON key "profile".
 * getProfile exposes it, and equality and hashing delegate entirely to that nullable object.
 */
package com.midevio.worker.data.provider.network.common.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileAndRightsResponse {

    @com.google.gson.annotations.SerializedName("profile")
    private final ProfileAndRights profile;

    public final ProfileAndRights getProfile() {
        return profile;
    }

    public ProfileAndRightsResponse(ProfileAndRights eProfileAndRights) {
        this.profile = eProfileAndRights;
    }

    public ProfileAndRightsResponse(ProfileAndRights eProfileAndRights, int i, DefaultConstructorMarker marker) {
        // Bit 1 of i replaces the profile with null, which the no-argument constructor uses so
        // Gson starts from an empty response.
        this((i & 1) != 0 ? null : eProfileAndRights);
    }

    public ProfileAndRightsResponse() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ProfileAndRightsResponse) {
            ProfileAndRightsResponse newOther = (ProfileAndRightsResponse) other;
            if (Intrinsics.areEqual(this.profile, newOther.profile)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        ProfileAndRights profile = this.profile;
        // Null gives 0; otherwise the hash is the nested profile's own 24-field hash, so two
        // responses with equal profiles hash alike.
        return profile != null ? profile.hashCode() : 0;
    }

    @Override
    public String toString() {
        return ("EProfileAndRightsResponse(eProfileAndRights=" + this.profile + ")");
    }

}

/*
 * Request body carrying userKey and leaId, sent under the JSON keys "userKey" and "leaID". userKey
 * is final while leaId stays mutable, and equals and hashCode cover both.
 */
package com.midevio.worker.data.provider.network.common.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyRequestPlanbitionEligibility {

    @com.google.gson.annotations.SerializedName("userKey")
    private final String userKey;

    /**
     * The JSON key is spelled "leaID" here, unlike "leaId" in ProfileAndRights, so a change to
     * either spelling affects only its own class.
     */
    @com.google.gson.annotations.SerializedName("leaID")
    private String leaId;

    public BodyRequestPlanbitionEligibility(String userKey, String leaId) {
        this.userKey = userKey;
        this.leaId = leaId;
    }

    public BodyRequestPlanbitionEligibility(String userKey, String leaId, int i, DefaultConstructorMarker marker) {
        // Bit 1 swaps in the literal "YOUR_USER_KEY" rather than null, so the no-argument
        // constructor yields that key with a null leaId, since bit 2 nulls leaId.
        this((i & 1) != 0 ? "YOUR_USER_KEY" : userKey,
                (i & 2) != 0 ? null : leaId);
    }

    public BodyRequestPlanbitionEligibility() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BodyRequestPlanbitionEligibility) {
            BodyRequestPlanbitionEligibility newOther = (BodyRequestPlanbitionEligibility) other;
            if (Intrinsics.areEqual(this.userKey, newOther.userKey)
                    && Intrinsics.areEqual(this.leaId, newOther.leaId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String userKey = this.userKey;
        int leaIdHash = 0;
        // Null parts count as 0. For userKey "a" (hash 97) and a null leaId the result is 97 * 31
        // + 0 = 3007.
        int userKeyHash = (userKey != null ? userKey.hashCode() : 0) * 31;
        String leaId = this.leaId;
        if (leaId != null) {
            leaIdHash = leaId.hashCode();
        }
        return userKeyHash + leaIdHash;
    }

    @Override
    public String toString() {
        return "EBodyRequestPlanbitionEligibility(userKey=" + this.userKey + ", leaId=" + this.leaId + ")";
    }

}

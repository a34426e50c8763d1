/*
 * Request body that wraps a single BodyCreateNewAccount, which Gson serializes under the JSON key
 * "profile". Equality and hashing delegate wholly to that one nullable field.
 */
package com.midevio.worker.data.provider.network.common.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyRequestObjectWrapper {

    @com.google.gson.annotations.SerializedName("profile")
    private BodyCreateNewAccount profile;

    public BodyRequestObjectWrapper(BodyCreateNewAccount eBodyCreateNewAccount) {
        this.profile = eBodyCreateNewAccount;
    }

    public BodyRequestObjectWrapper(BodyCreateNewAccount eBodyCreateNewAccount, int i, DefaultConstructorMarker marker) {
        // When bit 1 of i is set the account is replaced by null, which is how the no-argument
        // constructor below builds an empty wrapper.
        this((i & 1) != 0 ? null : eBodyCreateNewAccount);
    }

    public BodyRequestObjectWrapper() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BodyRequestObjectWrapper) {
            BodyRequestObjectWrapper newOther = (BodyRequestObjectWrapper) other;
            if (Intrinsics.areEqual(this.profile, newOther.profile)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        BodyCreateNewAccount bodyCreateNewAccount = this.profile;
        // A null profile hashes to 0, matching equals, which treats two null profiles as equal.
        return bodyCreateNewAccount != null ? bodyCreateNewAccount.hashCode() : 0;
    }

    @Override
    public String toString() {
        return ("EBodyRequestObjectWrapper(eBodyCreateNewAccount=" + this.profile + ")");
    }


}

/*
 * Holds one typed phone entry from the agency response, read by Gson from the type and value keys.
 * The mapper scans a list of these for the first entry whose type is exactly TEL.
 */
package com.midevio.worker.agencydetails.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumber {

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    public final String getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PhoneNumber) {
                PhoneNumber phoneNumber = (PhoneNumber) other;
                if (Intrinsics.areEqual(this.type, phoneNumber.type) && Intrinsics.areEqual(this.value, phoneNumber.value)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: type "A" (hash 65) and a null value give 65 * 31 + 0 = 2015. Type is weighted
        // by 31 and value is not, so swapping the two strings generally changes the hash, just as
        // it breaks equals.
        String str = this.type;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EPhoneNumber(type=" + this.type + ", value=" + this.value + ")";
    }
}

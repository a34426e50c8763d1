/*
 * Carries a user's first name, last name, phone and email as strings in a JSON body. The
 * annotations write the names as lowercase "firstname" and "lastname", which differ from the field
 * names. There are no getters or setters, so values enter only through the constructors or
 * reflection. Value equality covers all four fields.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserBodyDto {
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("lastname")
    private String lastName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;

    public UserBodyDto(String firstName, String lastName, String phone, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
    }

    /**
     * Bits follow parameter order: 1 firstName, 2 lastName, 4 phone and 8 email. For example, mask
     * 12 keeps both names and nulls phone and email, and mask 15 in the no-arg constructor nulls
     * all four.
     */
    public UserBodyDto(String firstName, String lastName, String phone, String email, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : firstName, (mask & 2) != 0 ? null : lastName, (mask & 4) != 0 ? null : phone, (mask & 8) != 0 ? null : email);
    }

    public UserBodyDto() {
        this(null, null, null, null, 15, null);
    }

    public String toString() {
        return "EBodyUser(firstName=" + this.firstName + ", lastName=" + this.lastName + ", phone=" + this.phone + ", email=" + this.email + ")";
    }

    /**
     * A four-field fold of the form result = result * 31 + fieldHash, with null counting as 0.
     * With only email = "a" set the result is 97; with only firstName = "a" set it is 97 * 31^3 =
     * 2889727.
     */
    public int hashCode() {
        String firstName = this.firstName;
        int i = 0;
        int hashCode = (firstName != null ? firstName.hashCode() : 0) * 31;
        String lastName = this.lastName;
        int hashCode2 = (hashCode + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String phone = this.phone;
        int hashCode3 = (hashCode2 + (phone != null ? phone.hashCode() : 0)) * 31;
        String email = this.email;
        if (email != null) {
            i = email.hashCode();
        }
        return hashCode3 + i;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so two bodies built with the no-arg
     * constructor compare equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserBodyDto) {
                UserBodyDto userBodyDto = (UserBodyDto) obj;
                if (Intrinsics.areEqual(this.firstName, userBodyDto.firstName) && Intrinsics.areEqual(this.lastName, userBodyDto.lastName) && Intrinsics.areEqual(this.phone, userBodyDto.phone) && Intrinsics.areEqual(this.email, userBodyDto.email)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}

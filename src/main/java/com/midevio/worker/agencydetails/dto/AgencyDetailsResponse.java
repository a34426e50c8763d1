/*
 * Represents the agency-details payload that Gson builds from JSON: branch identity, contact
 * email, industries, and lists of addresses and phone numbers. The mapper reads the branch name,
 * the address list and the phone list through the three getters and turns them into the app's
 * agency model. The remaining fields take part only in equality, hashing and printing. List fields
 * compare element by element through the address and phone-number equals and hashCode.
 */
package com.midevio.worker.agencydetails.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AgencyDetailsResponse {

    @SerializedName("addresses")
    private List<AgencyDetailsAddress> addresses;

    @SerializedName("branchCode")
    private String branchCode;

    @SerializedName("branchName")
    private String branchName;

    @SerializedName("buCode")
    private String buCode;

    @SerializedName("email")
    private String email;

    @SerializedName("industries")
    private List<String> industries;

    /**
     * The mapper iterates this list and the address list without a null check, so both keys must
     * be present in the JSON.
     */
    @SerializedName("phoneNumbers")
    private List<PhoneNumber> phoneNumbers;

    public final List<AgencyDetailsAddress> getAddresses() {
        return this.addresses;
    }

    public final String getBranchName() {
        return this.branchName;
    }

    public final List<PhoneNumber> getPhoneNumbers() {
        return this.phoneNumbers;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AgencyDetailsResponse) {
                AgencyDetailsResponse agencyDetailsResponse = (AgencyDetailsResponse) other;
                if (Intrinsics.areEqual(this.addresses, agencyDetailsResponse.addresses) && Intrinsics.areEqual(this.branchCode, agencyDetailsResponse.branchCode) && Intrinsics.areEqual(this.branchName, agencyDetailsResponse.branchName) && Intrinsics.areEqual(this.buCode, agencyDetailsResponse.buCode) && Intrinsics.areEqual(this.email, agencyDetailsResponse.email) && Intrinsics.areEqual(this.industries, agencyDetailsResponse.industries) && Intrinsics.areEqual(this.phoneNumbers, agencyDetailsResponse.phoneNumbers)) {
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
        List<AgencyDetailsAddress> list = this.addresses;
        // Uses the same 31-multiplier fold as the address class, where a null field or list
        // contributes 0. A list's hash and equality depend on element order, so the same phone
        // numbers in a different order give a different hash and compare unequal.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        String str = this.branchCode;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.branchName;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.buCode;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.email;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        List<String> list2 = this.industries;
        int hashCode6 = (hashCode5 + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<PhoneNumber> list3 = this.phoneNumbers;
        return hashCode6 + (list3 != null ? list3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EAgencyDetailsResponse(addresses=" + this.addresses + ", branchCode=" + this.branchCode + ", branchName=" + this.branchName + ", buCode=" + this.buCode + ", email=" + this.email + ", industries=" + this.industries + ", phoneNumbers=" + this.phoneNumbers + ")";
    }
}

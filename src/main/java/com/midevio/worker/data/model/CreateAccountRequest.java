/*
 * Carries an account-creation form: civility and qualification as int codes, last and first name,
 * address, phone, email, a list of contract types, three yes/no flags and a source-info string.
 * Callers fill it through the setters and read it back through the getters. equals and hashCode
 * cover all twelve fields, so two requests match only when every field matches. isJobOffers has a
 * getter but no setter, so it keeps the value the constructor gave it.
 */
package com.midevio.worker.data.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final public class CreateAccountRequest {
    /**
     * civility and qualification are bare int codes. They are compared with == and added unchanged
     * into the hash.
     */
    private int civility;
    private String lastName;
    private String firstName;
    private Address address;
    private String phone;
    private String email;
    private int qualification;
    /**
     * The list is held by reference. getContractType returns this same object and setContractType
     * stores the caller's list, so a later change to that list alters this request's equality and
     * hash.
     */
    private ArrayList<ContractType> contractType;
    private boolean isHasHandicap;
    private boolean isJobOffers;
    private boolean isMarketingCommunications;
    private String sourceInfo;

    /**
     * Two defaults differ from plain zero values: email starts as an empty string rather than
     * null, and isJobOffers starts true. Because equals uses areEqual, a default request never
     * equals one whose email is null.
     */
    public CreateAccountRequest() {
        this(0, null, null,
                null, null, "",
                0, null, false,
                true, false, null);
    }

    public CreateAccountRequest(int civility, String lastName, String firstName,
                                Address address, String phone, String email, int qualification,
                                ArrayList<ContractType> contractType,
                                boolean isHasHandicap, boolean isJobOffers,
                                boolean isMarketingCommunications, String sourceInfo) {
        this.civility = civility;
        this.lastName = lastName;
        this.firstName = firstName;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.qualification = qualification;
        this.contractType = contractType;
        this.isHasHandicap = isHasHandicap;
        this.isJobOffers = isJobOffers;
        this.isMarketingCommunications = isMarketingCommunications;
        this.sourceInfo = sourceInfo;
    }

    public int getCivility() {
        return this.civility;
    }

    public void setCivility(int civility) {
        this.civility = civility;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Address getAddress() {
        return this.address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getQualification() {
        return this.qualification;
    }

    public void setQualification(int qualification) {
        this.qualification = qualification;
    }

    public ArrayList<ContractType> getContractType() {
        return this.contractType;
    }

    public void setContractType(ArrayList<ContractType> contractType) {
        this.contractType = contractType;
    }

    public boolean isHasHandicap() {
        return this.isHasHandicap;
    }

    /**
     * The setter name drops the "is" prefix that the getter keeps, but both reach the
     * isHasHandicap field.
     */
    public void setHasHandicap(boolean hasHandicap) {
        this.isHasHandicap = hasHandicap;
    }

    public boolean isJobOffers() {
        return this.isJobOffers;
    }

    public boolean isMarketingCommunications() {
        return this.isMarketingCommunications;
    }

    public void setMarketingCommunications(boolean marketingCommunications) {
        this.isMarketingCommunications = marketingCommunications;
    }

    public String getSourceInfo() {
        return this.sourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    @Override
    public String toString() {
        // The printed label is CreateNewAccount, not the class name, so searches through logged
        // output must use that label.
        return "CreateNewAccount(civility=" + this.civility + ", lastName=" + this.lastName + ", firstName=" + this.firstName + ", address=" + this.address + ", phone=" + this.phone + ", email=" + this.email + ", qualification=" + this.qualification + ", contractType=" + this.contractType + ", isHasHandicap=" + this.isHasHandicap + ", isJobOffers=" + this.isJobOffers + ", isMarketingCommunications=" + this.isMarketingCommunications + ", sourceInfo=" + this.sourceInfo + ")";
    }

    @Override
    public int hashCode() {
        // civility seeds the hash directly. Each following step multiplies by 31 with int
        // wraparound and adds the next field: int fields unchanged, booleans as 1 or 0, null
        // objects as 0. Example: if the running value is 2 before the marketing flag, that flag is
        // true and sourceInfo is null, the last two steps give (2*31 + 1)*31 = 1953.
        int result = this.civility;
        result = result * 31 + (this.lastName != null ? this.lastName.hashCode() : 0);
        result = result * 31 + (this.firstName != null ? this.firstName.hashCode() : 0);
        result = result * 31 + (this.address != null ? this.address.hashCode() : 0);
        result = result * 31 + (this.phone != null ? this.phone.hashCode() : 0);
        result = result * 31 + (this.email != null ? this.email.hashCode() : 0);
        result = result * 31 + this.qualification;
        result = result * 31 + (this.contractType != null ? this.contractType.hashCode() : 0);
        result = result * 31 + (this.isHasHandicap ? 1 : 0);
        result = result * 31 + (this.isJobOffers ? 1 : 0);
        result = result * 31 + (this.isMarketingCommunications ? 1 : 0);
        result = result * 31 + (this.sourceInfo != null ? this.sourceInfo.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CreateAccountRequest) {
                CreateAccountRequest that = (CreateAccountRequest) other;
                // Primitives compare with == and objects with areEqual (two nulls match, otherwise
                // equals). contractType relies on the list's element-wise equals, so the same
                // contract types in a different order do not match.
                if (this.civility == that.civility &&
                        Intrinsics.areEqual(this.lastName, that.lastName) &&
                        Intrinsics.areEqual(this.firstName, that.firstName) &&
                        Intrinsics.areEqual(this.address, that.address) &&
                        Intrinsics.areEqual(this.phone, that.phone) &&
                        Intrinsics.areEqual(this.email, that.email) &&
                        this.qualification == that.qualification &&
                        Intrinsics.areEqual(this.contractType, that.contractType) &&
                        this.isHasHandicap == that.isHasHandicap &&
                        this.isJobOffers == that.isJobOffers &&
                        this.isMarketingCommunications == that.isMarketingCommunications &&
                        Intrinsics.areEqual(this.sourceInfo, that.sourceInfo)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}

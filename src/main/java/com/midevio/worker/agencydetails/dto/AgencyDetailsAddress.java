/*
 * Holds one address entry of an agency-details response, filled by Gson from JSON, with each field
 * bound to the key named in its annotation. Only city, country, first line, type and zip code have
 * getters. The agency mapper reads the type to pick the PHYSICAL entry and copies the other four
 * into the app's address model. Equality, hashing and the text form cover all twelve fields, so
 * two entries that differ only in a field without a getter, such as latitude, are still unequal.
 */
package com.midevio.worker.agencydetails.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AgencyDetailsAddress {

    /**
     * No constructor or setter in the class assigns these fields, so every value comes from
     * deserialization, and a key absent from the JSON leaves its field null.
     */
    @SerializedName("cityName")
    private String cityName;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("departmentNumber")
    private String departmentNumber;

    @SerializedName("googleMapUrl")
    private String googleMapUrl;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("line1")
    private String line1;

    @SerializedName("line2")
    private String line2;

    @SerializedName("line3")
    private String line3;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("state")
    private String state;

    @SerializedName("type")
    private String type;

    @SerializedName("zipCode")
    private String zipCode;

    /**
     * Returns the value read from the cityName key; the getter name and the JSON key differ, so
     * search for both when renaming.
     */
    public final String getCity() {
        return this.cityName;
    }

    public final String getCountry() {
        return this.countryName;
    }

    public final String getLine1() {
        return this.line1;
    }

    public final String getType() {
        return this.type;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AgencyDetailsAddress) {
                AgencyDetailsAddress agencyDetailsAddress = (AgencyDetailsAddress) other;
                // Compares all twelve fields with null-safe equality, so two nulls match and a
                // null never matches a non-null value; the class is final, so the instanceof check
                // admits only this exact type.
                if (Intrinsics.areEqual(this.cityName, agencyDetailsAddress.cityName) && Intrinsics.areEqual(this.countryName, agencyDetailsAddress.countryName) && Intrinsics.areEqual(this.departmentNumber, agencyDetailsAddress.departmentNumber) && Intrinsics.areEqual(this.googleMapUrl, agencyDetailsAddress.googleMapUrl) && Intrinsics.areEqual(this.latitude, agencyDetailsAddress.latitude) && Intrinsics.areEqual(this.line1, agencyDetailsAddress.line1) && Intrinsics.areEqual(this.line2, agencyDetailsAddress.line2) && Intrinsics.areEqual(this.line3, agencyDetailsAddress.line3) && Intrinsics.areEqual(this.longitude, agencyDetailsAddress.longitude) && Intrinsics.areEqual(this.state, agencyDetailsAddress.state) && Intrinsics.areEqual(this.type, agencyDetailsAddress.type) && Intrinsics.areEqual(this.zipCode, agencyDetailsAddress.zipCode)) {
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
        String str = this.cityName;
        // Folds the fields in declaration order as h = h * 31 + fieldHash, with a null field
        // adding 0; with only cityName "A" (hash 65) set, the result is 65 * 31^11 in wrapping int
        // arithmetic. Keep this field list and order in step with equals.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.countryName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.departmentNumber;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.googleMapUrl;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.latitude;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.line1;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.line2;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.line3;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.longitude;
        int hashCode9 = (hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.state;
        int hashCode10 = (hashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.type;
        int hashCode11 = (hashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.zipCode;
        return hashCode11 + (str12 != null ? str12.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field, including coordinates and the map URL, and shows a null field as the
        // word null.
        return "EAgencyDetailsAddress(cityName=" + this.cityName + ", countryName=" + this.countryName + ", departmentNumber=" + this.departmentNumber + ", googleMapUrl=" + this.googleMapUrl + ", latitude=" + this.latitude + ", line1=" + this.line1 + ", line2=" + this.line2 + ", line3=" + this.line3 + ", longitude=" + this.longitude + ", state=" + this.state + ", type=" + this.type + ", zipCode=" + this.zipCode + ")";
    }
}

/*
 * Holds one job offer from a result list: its id, title, brand, location, employment type and
 * contract type, all strings that Gson maps from JSON keys of the same names. The fields are final
 * and can only be read through getters, and a key missing from the JSON leaves its field null.
 * equals, hashCode and toString use all six fields, so two cards with identical values are equal
 * even when they are separate objects.
 */
package com.midevio.worker.data.provider.network.jobsearchapi.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfferCardDto {
    @SerializedName("id")
    private final String id;

    @SerializedName("title")
    private final String title;

    @SerializedName("brand")
    private final String brand;

    @SerializedName("location")
    private final String location;

    @SerializedName("employmentType")
    private final String employmentType;

    @SerializedName("contractType")
    private final String contractType;

    public OfferCardDto(String id, String title, String brand, String location, String employmentType, String contractType) {
        this.id = id;
        this.title = title;
        this.brand = brand;
        this.location = location;
        this.employmentType = employmentType;
        this.contractType = contractType;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public OfferCardDto(String id, String title, String brand, String location, String employmentType, String contractType, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 0x10 and 0x20 follow the order of the parameters. For example, mask
        // 0x21 sets id and contractType to null.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : brand, (mask & 8) != 0 ? null : location,
                (mask & 0x10) != 0 ? null : employmentType, (mask & 0x20) != 0 ? null : contractType);
    }

    public OfferCardDto() {
        // Every field starts as null, so any getter can return null for a key that the JSON leaves
        // out.
        this(null, null, null, null, null, null);
    }

    public final String getBrand() {
        return this.brand;
    }

    public final String getContractType() {
        return this.contractType;
    }

    public final String getEmploymentType() {
        return this.employmentType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getTitle() {
        return this.title;
    }

    public String toString() {
        return "OfferCardDto(id=" + this.id + ", title=" + this.title + ", brand=" + this.brand + ", location=" + this.location + ", employmentType=" + this.employmentType + ", contractType=" + this.contractType + ")";
    }

    public int hashCode() {
        int result = 0;

        String text = this.id;
        // Fields are folded in order, starting with id. For id "a" (97), title "b" (98) and the
        // rest null, the steps are (97*31+98)*31 = 96255, then 2983905, then 92501055. The next
        // multiplication gives 2867532705, which overflows an int and wraps to -1427434591, and
        // that is the final hash.
        int idHash = (text != null ? text.hashCode() : 0) * 31;
        text = this.title;
        result = (idHash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.brand;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.location;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.employmentType;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.contractType;
        return result + (text != null ? text.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfferCardDto) {
                OfferCardDto card = (OfferCardDto) other;

                // The id is compared like every other field, so two cards with the same id but
                // different titles are not equal.
                if (Intrinsics.areEqual(this.id, card.id) && Intrinsics.areEqual(this.title, card.title) && Intrinsics.areEqual(this.brand, card.brand) && Intrinsics.areEqual(this.location, card.location) && Intrinsics.areEqual(this.employmentType, card.employmentType) && Intrinsics.areEqual(this.contractType, card.contractType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}

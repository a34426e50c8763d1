/*
 * Read-only summary of a job offer for display: identifier, title, agency, contract type,
 * working-time type and location. Every field is nullable and there are no setters, so an instance
 * stays fixed once it is built. Equality and hash code use all six fields in declaration order,
 * which makes instances usable as keys or for comparing list contents.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfferCard {
    private String agencyName;
    private ContractTimeType contractTimeType;
    private String id;
    private String location;
    private OfferContractType offerContractType;
    private String title;

    public OfferCard(String id, String title, String agencyName, OfferContractType offerContractType, ContractTimeType contractTimeType, String location) {
        this.id = id;
        this.title = title;
        this.agencyName = agencyName;
        this.offerContractType = offerContractType;
        this.contractTimeType = contractTimeType;
        this.location = location;
    }

    public final String getAgencyName() {
        return this.agencyName;
    }

    public final ContractTimeType getContractTimeType() {
        return this.contractTimeType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLocation() {
        return this.location;
    }

    public final OfferContractType getOfferContractType() {
        return this.offerContractType;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Mask 63 is 1+2+4+8+16+32, which covers all six bits, so every field starts as null.
     */
    public OfferCard() {
        this((String) null, (String) null, (String) null, (OfferContractType) null, (ContractTimeType) null, (String) null, 63, (DefaultConstructorMarker) null);
    }

    /**
     * Bit 1 is id, 2 is title, 4 is agencyName, 8 is offerContractType, 16 is contractTimeType and
     * 32 is location. Each set bit replaces that argument with null. For example, mask 40 (8+32)
     * keeps id, title, agency and time type but clears contract type and location. The marker
     * argument is not read.
     */
    public OfferCard(String id, String title, String agencyName, OfferContractType offerContractType, ContractTimeType contractTimeType, String location, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : title, (i & 4) != 0 ? null : agencyName, (i & 8) != 0 ? null : offerContractType, (i & 16) != 0 ? null : contractTimeType, (i & 32) != 0 ? null : location);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OfferCard) {
                OfferCard offerCard = (OfferCard) obj;
                // All six fields must match. For OfferContractType, which is an enum, areEqual
                // reduces to comparing identities.
                if (Intrinsics.areEqual(this.id, offerCard.id) && Intrinsics.areEqual(this.title, offerCard.title) && Intrinsics.areEqual(this.agencyName, offerCard.agencyName) && Intrinsics.areEqual(this.offerContractType, offerCard.offerContractType) && Intrinsics.areEqual(this.contractTimeType, offerCard.contractTimeType) && Intrinsics.areEqual(this.location, offerCard.location)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes are chained with a multiplier of 31, and a null field counts as 0. Overflow wraps
     * silently. For example, a card with only id "a" set (hash 97) gives 97 * 31^5 =
     * 2,777,027,647, which wraps to -1,517,939,649.
     */
    public int hashCode() {
        String id = this.id;
        int i = 0;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String agencyName = this.agencyName;
        int hashCode3 = (hashCode2 + (agencyName != null ? agencyName.hashCode() : 0)) * 31;
        OfferContractType offerContractType = this.offerContractType;
        int hashCode4 = (hashCode3 + (offerContractType != null ? offerContractType.hashCode() : 0)) * 31;
        ContractTimeType contractTimeType = this.contractTimeType;
        int hashCode5 = (hashCode4 + (contractTimeType != null ? contractTimeType.hashCode() : 0)) * 31;
        String location = this.location;
        if (location != null) {
            i = location.hashCode();
        }
        return hashCode5 + i;
    }

    public String toString() {
        return "OfferCard(id=" + this.id + ", title=" + this.title + ", agencyName=" + this.agencyName + ", offerContractType=" + this.offerContractType + ", contractTimeType=" + this.contractTimeType + ", location=" + this.location + ")";
    }
}

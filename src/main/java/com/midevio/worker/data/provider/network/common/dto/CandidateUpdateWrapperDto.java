/*
 * Bundles a CandidateDto under the JSON key "profile" with a list of EUnavailabilityAction items
 * under "unavailabilities", so one request body carries both. Equality and hashing delegate to the
 * nested objects, so the list's own equals and hashCode, element by element and in order, decide
 * the result.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CandidateUpdateWrapperDto {
    @SerializedName("profile")
    private CandidateDto profile;
    @SerializedName("unavailabilities")
    private ArrayList<EUnavailabilityAction> unavailabilities;

    public CandidateUpdateWrapperDto(CandidateDto profile, ArrayList<EUnavailabilityAction> unavailabilities) {
        this.profile = profile;
        this.unavailabilities = unavailabilities;
    }

    /**
     * Bit 1 of mask nulls profile and bit 2 nulls the list; the raw ArrayList parameter is
     * assigned to the typed field without an element check.
     */
    public CandidateUpdateWrapperDto(CandidateDto profile, ArrayList arrayList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : profile, (mask & 2) != 0 ? null : arrayList);
    }

    /**
     * Mask 3 sets both bits, so both fields start null.
     */
    public CandidateUpdateWrapperDto() {
        this(null, null, 3, null);
    }

    public String toString() {
        // The label names the profile "eProfileSubscriptionsUpdate", which matches neither the
        // field name nor the JSON key "profile".
        return "ECandidateUpdateWrapper(eProfileSubscriptionsUpdate=" + this.profile + ", unavailabilities=" + this.unavailabilities + ")";
    }

    /**
     * Computes profileHash * 31 + listHash, with null counting as 0. For example, a null profile
     * and an empty ArrayList give 0 * 31 + 1 = 1, because an empty list's hashCode is 1.
     */
    public int hashCode() {
        CandidateDto candidateDto = this.profile;
        int i = 0;
        int hashCode = (candidateDto != null ? candidateDto.hashCode() : 0) * 31;
        ArrayList<EUnavailabilityAction> arrayList = this.unavailabilities;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CandidateUpdateWrapperDto) {
                CandidateUpdateWrapperDto candidateUpdateWrapperDto = (CandidateUpdateWrapperDto) obj;
                if (Intrinsics.areEqual(this.profile, candidateUpdateWrapperDto.profile) && Intrinsics.areEqual(this.unavailabilities, candidateUpdateWrapperDto.unavailabilities)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}

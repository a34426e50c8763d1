/*
 * Holds the "jobs" member of a job-search response, which Gson fills into one OfferCardsDto. The
 * no-argument constructor goes through the masked constructor and leaves that field null. equals,
 * hashCode and toString depend only on that field, so two instances whose offer cards are equal,
 * or both null, are equal.
 */
package com.midevio.worker.data.provider.network.jobsearchapi.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchJobsDto {
    /**
     * Gson matches this field to the JSON key "jobs", so renaming the field leaves the wire format
     * unchanged.
     */
    @SerializedName("jobs")
    private final OfferCardsDto offerCardsDto;

    public SearchJobsDto(OfferCardsDto offerCardsDto) {
        this.offerCardsDto = offerCardsDto;
    }

    public final OfferCardsDto getOfferCardsDto() {
        return this.offerCardsDto;
    }

    // Bit 0 of the mask selects the default (null) for offerCardsDto.
    public SearchJobsDto(OfferCardsDto offerCardsDto, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : offerCardsDto);
    }

    public SearchJobsDto() {
        // Mask 1 sets bit 0, so offerCardsDto takes its default, null.
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchJobsDto) {
                if (Intrinsics.areEqual(this.offerCardsDto, ((SearchJobsDto) obj).offerCardsDto)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        OfferCardsDto offerCardsDto = this.offerCardsDto;
        return offerCardsDto != null ? offerCardsDto.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SearchJobsDto(offerCardsDto=");
        sb.append(this.offerCardsDto);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Holds one page of job results read from JSON by Gson: the total result count, a label for it,
 * and the list of OfferCardDto entries. equals and hashCode use all three fields. Comparing the
 * lists relies on OfferCardDto's own field-by-field equals.
 */
package com.midevio.worker.data.provider.network.jobsearchapi.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfferCardsDto {
    /**
     * This is a plain int, so a missing "resultCount" key leaves 0, which cannot be told apart
     * from a real count of zero.
     */
    @SerializedName("resultCount")
    private final int resultCount;

    @SerializedName("fullResultLabel")
    private final String fullResultLabel;

    @SerializedName("jobs")
    private final List<OfferCardDto> jobs;

    public OfferCardsDto(int resultCount, String fullResultLabel, List<OfferCardDto> jobs) {
        this.resultCount = resultCount;
        this.fullResultLabel = fullResultLabel;
        this.jobs = jobs;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public OfferCardsDto(int resultCount, String fullResultLabel, List<OfferCardDto> jobs, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 sets resultCount to 0, and mask 6 sets the label and the list to
        // null.
        this((mask & 1) != 0 ? 0 : resultCount, (mask & 2) != 0 ? null : fullResultLabel, (mask & 4) != 0 ? null : jobs);
    }

    public OfferCardsDto() {
        this(0, null, null);
    }

    public final String getFullResultLabel() {
        return this.fullResultLabel;
    }

    public final List<OfferCardDto> getJobs() {
        return this.jobs;
    }

    public String toString() {
        return "OfferCardsDto(resultCount=" + this.resultCount + ", fullResultLabel=" + this.fullResultLabel + ", jobs=" + this.jobs + ")";
    }

    public int hashCode() {
        // With resultCount 3 and both other fields null, the hash is 3*31 = 93, then 93*31 = 2883,
        // plus 0.
        int result = this.resultCount * 31;
        String label = this.fullResultLabel;
        result = (result + (label != null ? label.hashCode() : 0)) * 31;
        List<OfferCardDto> cards = this.jobs;
        return result + (cards != null ? cards.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfferCardsDto) {
                OfferCardsDto cards = (OfferCardsDto) other;
                if (this.resultCount == cards.resultCount && Intrinsics.areEqual(this.fullResultLabel, cards.fullResultLabel) && Intrinsics.areEqual(this.jobs, cards.jobs)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}

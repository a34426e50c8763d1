/*
 * Describes one unavailability range by a start date, an end date and an action, all JSON strings
 * mapped by Gson. equals, hashCode and toString cover the three fields in that order.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EUnavailabilityAction {
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("action")
    private String action;

    /**
     * Values are stored as given: nothing checks that startDate comes before endDate or what
     * action holds.
     */
    public EUnavailabilityAction(final String startDate, final String endDate, final String action) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.action = action;
    }

    /**
     * @see EUnavailabilityAction
     */

    public EUnavailabilityAction() {
        this(null, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EUnavailabilityAction)) return false;
        return (
            Intrinsics.areEqual(this.startDate, ((EUnavailabilityAction) other).startDate) &&
            Intrinsics.areEqual(this.endDate, ((EUnavailabilityAction) other).endDate) &&
            Intrinsics.areEqual(this.action, ((EUnavailabilityAction) other).action)
        );
    }

    @Override
    public int hashCode() {
        // Field order counts in the hash, so swapping the start and end strings usually yields a
        // different value; an all-null entry hashes to 0.
        var result = (this.startDate != null ? this.startDate.hashCode() : 0);
        result = (31 * result) + (this.endDate != null ? this.endDate.hashCode() : 0);
        result = (31 * result) + (this.action != null ? this.action.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EUnavailabilityAction(startDate=" + this.startDate + ", endDate=" + this.endDate + ", action=" + this.action + ")";
    }
}

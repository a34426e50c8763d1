/*
 * Wraps a list of EUnavailabilityAction entries under the JSON key unavailabilities_action so Gson
 * can read or write the whole list as one object. The list is set through a constructor or
 * replaced later with the setter. equals, hashCode and toString delegate to the list, and through
 * it to each entry's own methods.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EUnAvailabilitiesAction {
    @SerializedName("unavailabilities_action")
    private ArrayList<EUnavailabilityAction> eUnavailabilitiesActionsRanges;

    /**
     * Stores the caller's list by reference with no copy, so later edits to it show through
     * getEUnavailabilitiesActionsRanges.
     */
    public EUnAvailabilitiesAction(final ArrayList<EUnavailabilityAction> eUnavailabilitiesActionsRanges) {
        this.eUnavailabilitiesActionsRanges = eUnavailabilitiesActionsRanges;
    }

    public EUnAvailabilitiesAction() {
        this(null);
    }

    // Bit 1 of mask replaces the list with null.
    public EUnAvailabilitiesAction(ArrayList<EUnavailabilityAction> eUnavailabilitiesActionsRanges, int mask, DefaultConstructorMarker marker) {
        // marker is never read; it only makes this signature distinct. For example, mask 3 gives 3
        // & 1 = 1 and drops the list, while mask 2 gives 0 and keeps it.
        this((mask & 1) != 0 ? null : eUnavailabilitiesActionsRanges);
    }

    public final ArrayList<EUnavailabilityAction> getEUnavailabilitiesActionsRanges() {
        return eUnavailabilitiesActionsRanges;
    }

    /**
     * @param eUnavailabilitiesActionsRanges
     */
    public final void setEUnavailabilitiesActionsRanges(final ArrayList<EUnavailabilityAction> eUnavailabilitiesActionsRanges) {
        this.eUnavailabilitiesActionsRanges = eUnavailabilitiesActionsRanges;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EUnAvailabilitiesAction)) return false;
        // ArrayList equality is order-sensitive and compares entries with their own equals, so the
        // same ranges in a different order are not equal.
        return (
            Intrinsics.areEqual(this.eUnavailabilitiesActionsRanges, ((EUnAvailabilitiesAction) other).eUnavailabilitiesActionsRanges)
        );
    }

    @Override
    public int hashCode() {
        int result = (this.eUnavailabilitiesActionsRanges != null ? this.eUnavailabilitiesActionsRanges.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EUnAvailabilitiesAction(eUnavailabilitiesActionsRanges=" + this.eUnavailabilitiesActionsRanges + ")";
    }
}

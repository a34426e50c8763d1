/*
 * Holds a list of WorkedHour items under the JSON key "workedHours". getWorkedHours returns the
 * stored list itself rather than a copy, so changes made through it affect this object.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkedHoursDto {
    @SerializedName("workedHours")
    private List<WorkedHour> workedHours;

    public WorkedHoursDto(List<WorkedHour> workedHours) {
        this.workedHours = workedHours;
    }

    /**
     * Bit 1 of mask nulls the list, and the no-arg constructor passes 1, so getWorkedHours returns
     * null unless Gson fills the field.
     */
    public WorkedHoursDto(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }

    public WorkedHoursDto() {
        this(null, 1, null);
    }

    public final List<WorkedHour> getWorkedHours() {
        return workedHours;
    }

    public String toString() {
        return "EWorkedHours(workedHours=" + this.workedHours + ")";
    }

    /**
     * A null list hashes to 0 and an empty list to 1, so the two stay distinct.
     */
    public int hashCode() {
        List<WorkedHour> workedHours = this.workedHours;
        if (workedHours != null) {
            return workedHours.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WorkedHoursDto) || !Intrinsics.areEqual(this.workedHours, ((WorkedHoursDto) obj).workedHours)) {
                return false;
            }
        }
        return true;
    }
}

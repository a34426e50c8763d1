/*
 * Orders assignments by start date ascending, with a null start date sorting before any non-null
 * one. Both arguments are cast to Assignment, so it applies only to lists of Assignments.
 */
package com.midevio.worker.assignments.network;

import com.midevio.worker.data.model.Assignment;

import java.util.Comparator;

public final class SearchAssignmentsComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Assignment) first).getStartDate(), ((Assignment) second).getStartDate());
    }
}

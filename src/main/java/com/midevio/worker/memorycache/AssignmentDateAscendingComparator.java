/*
 * Orders assignments by start date from earliest to latest, using Kotlin's compareValues, which
 * puts a null start date before any non-null one.
 */
package com.midevio.worker.memorycache;

import com.midevio.worker.data.model.Assignment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AssignmentDateAscendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T a, final T b) {
        return ComparisonsKt.compareValues(((Assignment)a).getStartDate(), ((Assignment)b).getStartDate());
    }
}

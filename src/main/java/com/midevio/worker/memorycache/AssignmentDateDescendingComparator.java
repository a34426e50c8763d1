/*
 * Orders assignments by start date from latest to earliest by swapping the operands, so a null
 * start date sorts after every non-null one.
 */
package com.midevio.worker.memorycache;

import com.midevio.worker.data.model.Assignment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AssignmentDateDescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T a, final T b) {
        return ComparisonsKt.compareValues(((Assignment)b).getStartDate(), ((Assignment)a).getStartDate());
    }
}

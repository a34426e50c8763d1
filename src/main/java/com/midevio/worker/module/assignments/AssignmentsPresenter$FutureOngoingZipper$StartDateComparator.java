/*
 * Orders assignments by start date; compareValues puts null before any date, and each T is cast to
 * Assignment.
 */
package com.midevio.worker.module.assignments;

import com.midevio.worker.data.model.Assignment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AssignmentsPresenter$FutureOngoingZipper$StartDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Assignment) t).getStartDate(), ((Assignment) t2).getStartDate());
    }
}

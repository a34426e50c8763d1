/*
 * Combines the two lists that Observable.zip pairs in AssignmentsPresenter into one list ordered
 * by start date.
 */
package com.midevio.worker.module.assignments;

import com.midevio.worker.data.model.Assignment;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Merges future and upcoming assignments into one list sorted by start date
final class AssignmentsPresenter$FutureOngoingZipper<T1, T2, R> implements BiFunction<List<Assignment>, List<Assignment>, List<Assignment>> {
    /**
     * Single stateless instance passed as the zip function.
     */
    public static final AssignmentsPresenter$FutureOngoingZipper INSTANCE = new AssignmentsPresenter$FutureOngoingZipper();

    @Override
    public final List<Assignment> apply(List<Assignment> future, List<Assignment> ongoing) {
        // Flatten puts future items before ongoing ones, and sortedWith is stable, so equal start
        // dates keep that order.
        return CollectionsKt.sortedWith(CollectionsKt.flatten(CollectionsKt.listOf(future, ongoing)),
                new AssignmentsPresenter$FutureOngoingZipper$StartDateComparator<Assignment>());
    }
}

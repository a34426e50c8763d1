package com.midevio.worker.assignments.network;

import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.assignment.api.model.AssignmentResponse;
import com.midevio.worker.assignment.mapper.AssignmentMapper;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Maps a list of search results into Assignments and returns them in a new list sorted by start
 * date, earliest first, with null dates leading. The sort is stable, so assignments with equal
 * start dates keep the order the mapper produced.
 */
final class SearchAssignmentsMapper<T, R> implements Function {
    public static final SearchAssignmentsMapper INSTANCE = new SearchAssignmentsMapper<>();

    SearchAssignmentsMapper() {
    }

    public final List<Assignment> apply(List<AssignmentResponse> list) {
        AssignmentMapper.Companion mapper = AssignmentMapper.INSTANCE;
        // Example: start dates ordered as 5, null, 2 come out as null, 2, 5.
        return CollectionsKt.sortedWith(mapper.toAssignments(list), new SearchAssignmentsComparator());
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}

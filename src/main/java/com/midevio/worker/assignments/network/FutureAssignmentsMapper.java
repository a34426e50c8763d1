package com.midevio.worker.assignments.network;

import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.assignment.api.model.AssignmentResponse;
import com.midevio.worker.assignment.mapper.AssignmentMapper;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Turns the list of assignment responses from the future-assignments call into Assignments as an
 * RxJava map step, adding no filtering or sorting of its own.
 */
final class FutureAssignmentsMapper<T, R> implements Function {
    public static final FutureAssignmentsMapper INSTANCE = new FutureAssignmentsMapper<>();

    FutureAssignmentsMapper() {
    }

    public final List<Assignment> apply(List<AssignmentResponse> list) {
        AssignmentMapper.Companion mapper = AssignmentMapper.INSTANCE;
        return mapper.toAssignments(list);
    }

    @Override
    public Object apply(Object o) {
        // Casts the untyped input to a raw List; element types are not checked at this cast.
        return apply((List) o);
    }
}

/*
 * Adapts the assignment mapper into an RxJava map step that turns one assignment response into an
 * Assignment; the provider uses the shared instance for the details call.
 */
package com.midevio.worker.assignments.network;

import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.assignment.api.model.AssignmentResponse;
import com.midevio.worker.assignment.mapper.AssignmentMapper;

import io.reactivex.rxjava3.functions.Function;

final class AssignmentDetailsMapper<T, R> implements Function {
    public static final AssignmentDetailsMapper INSTANCE = new AssignmentDetailsMapper();

    AssignmentDetailsMapper() {
    }

    public final Assignment apply(AssignmentResponse assignmentResponse) {
        AssignmentMapper.Companion mapper = AssignmentMapper.INSTANCE;
        return mapper.toAssignment(assignmentResponse);
    }

    @Override
    public Object apply(Object o) {
        // Bridges the untyped Function interface: an input that isn't an AssignmentResponse fails
        // here with a ClassCastException.
        return apply((AssignmentResponse) o);
    }
}

package com.midevio.worker.assignments.network;

import com.midevio.worker.data.model.Assignment;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Provider used to manage the network calls for the assignment API
 **/
public final class AssignmentsProvider extends BaseNetworkProvider {

    static {
        new Companion(null);
    }

    @Inject
    public AssignmentsProvider() {
    }

    /**
     * Default-argument entry point. Bit 1 of mask restores limit 20 and bit 2 restores offset 0;
     * marker is ignored. Example: mask 3 requests limit 20, offset 0 whatever is passed, and mask
     * 2 keeps the given limit.
     */
    public static Observable getPassedAssignments$default(AssignmentsProvider assignmentsProvider, int limit, int offset, int mask, Object marker) {
        if ((mask & 1) != 0) {
            limit = 20;
        }
        if ((mask & 2) != 0) {
            offset = 0;
        }
        return assignmentsProvider.getPassedAssignments(limit, offset);
    }

    /**
     * Fetches the future assignments list
     */
    public final Observable<List<Assignment>> getFutureAssignments() {
        // Each call builds a new Observable from getApiService(); nothing is cached here. The
        // mapper instances are shared, stateless singletons.
        Observable<List<Assignment>> observable = getApiService().getFutureAssignments().map(FutureAssignmentsMapper.INSTANCE);
        return observable;
    }

    /**
     * Fetches the onGoing assignments list
     */
    public final Observable<List<Assignment>> getOngoingAssignments() {
        Observable<List<Assignment>> observable = getApiService().getOngoingAssignments().map(OnGoingAssignmentsMapper.INSTANCE);
        return observable;
    }

    /**
     * Fetches the search assignments list, sorted by start date
     */
    public final Observable<List<Assignment>> getSearchAssignments() {
        Observable<List<Assignment>> observable = getApiService().getSearchAssignments().map(SearchAssignmentsMapper.INSTANCE);
        return observable;
    }

    /**
     * Fetches the up coming assignments list
     */
    public final Observable<List<Assignment>> getUpcomingAssignments() {
        Observable<List<Assignment>> observable = getApiService().getUpcomingAssignments().map(UpComingAssignmentsMapper.INSTANCE);
        return observable;
    }

    /**
     * Fetches the past assignments list for the given limit and offset
     */
    public final Observable<List<Assignment>> getPassedAssignments(int limit, int offset) {
        // There is no bounds check: limit and offset go into the query unchanged, negative values
        // included.
        Observable<List<Assignment>> observable = getApiService().getPassedAssignments(limit, offset).map(PassedAssignmentsMapper.INSTANCE);
        return observable;
    }

    /**
     * Fetches the assignment's details for the given job id
     *
     * @param assignmentId identifier to fetch the information of the job
     */
    public final Observable<Assignment> getAssignmentDetails(String assignmentId) {
        // assignmentId goes into the path without further encoding, so it must already be
        // URL-encoded.
        Observable<Assignment> observable = getApiService().getAssignmentDetails(assignmentId).map(AssignmentDetailsMapper.INSTANCE);
        return observable;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Declares the Retrofit endpoints for assignments. One call fetches a single assignment by id and
 * five fetch lists, each returned as an Observable of raw responses that the provider maps into
 * Assignments. The relative paths resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
package com.midevio.worker.assignments.network;

import com.midevio.worker.assignment.api.model.AssignmentResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AssignmentsApi {

    // the id is passed already encoded
    @GET("bu/01/{assignmentId}")
    Observable<AssignmentResponse> getAssignmentDetails(
            @Path(value = "assignmentId", encoded = true) String assignmentId);

    @GET("bu/01/search")
    Observable<List<AssignmentResponse>> getSearchAssignments();

    /**
     * limit and offset are sent as query parameters on every call; the provider's default overload
     * supplies 20 and 0.
     */
    @GET("bu/01/passed")
    Observable<List<AssignmentResponse>> getPassedAssignments(@Query("limit") int limit,
                                                              @Query("offset") int offset);

    @GET("bu/01/future")
    Observable<List<AssignmentResponse>> getFutureAssignments();

    @GET("bu/01/upcoming")
    Observable<List<AssignmentResponse>> getUpcomingAssignments();

    @GET("bu/01/ongoing")
    Observable<List<AssignmentResponse>> getOngoingAssignments();
}

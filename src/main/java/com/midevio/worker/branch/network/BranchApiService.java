/*
 * Retrofit interface of the branch locator. It has one POST to "search" that sends the request
 * wrapper as a JSON body and emits the parsed answer once.
 */
package com.midevio.worker.branch.network;

import com.midevio.worker.branchapi.dto.EBranchRequestWrapper;
import com.midevio.worker.branchapi.dto.EBranchesResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The branch locator: the agencies around a position.
 */
public interface BranchApiService {

    @POST("search")
    Observable<EBranchesResponse> searchBranches(@Body EBranchRequestWrapper body);
}

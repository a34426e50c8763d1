package com.midevio.worker.network.declic;

import com.midevio.worker.data.provider.network.common.dto.BodyDeposit;
import com.midevio.worker.data.provider.network.common.dto.BodyDocument;
import com.midevio.worker.data.provider.network.common.dto.BranchesDto;
import com.midevio.worker.data.provider.network.common.dto.DepositListResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The payroll API: branches and advance payments (deposits) of the associate, and certificate
 * requests. The isCustomBodyOrder header makes SerializerInterceptor send the keys in the
 * server's order.
 */
public interface DeclicApiService {

    @GET("branches")
    Observable<BranchesDto> getBranches();

    @GET("deposits")
    Observable<DepositListResponse> getDeposits();

    @Headers("isCustomBodyOrder: YES")
    @POST("deposits")
    Completable requestDeposit(@Body BodyDeposit body);

    @Headers("isCustomBodyOrder: YES")
    @POST("certificates")
    Completable requestCertificate(@Body BodyDocument body);
}

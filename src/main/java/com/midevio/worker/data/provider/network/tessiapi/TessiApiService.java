package com.midevio.worker.data.provider.network.tessiapi;

import com.midevio.worker.data.provider.network.common.dto.ContractsUrlLoginResponseDto;
import com.midevio.worker.data.provider.network.common.dto.ETokenConnexionSsoResponse;
import com.midevio.worker.data.provider.network.common.dto.SearchContractsResponse;
import com.midevio.worker.data.provider.network.common.dto.UrlToSignContractResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The e-contracts API: the contracts of the worker, a contract's PDF, the page that signs it, the
 * login page of the contracts space, and the single-sign-on token.
 */
public interface TessiApiService {

    @GET("contracts")
    Observable<SearchContractsResponse> searchContracts(@Query("method") String method);

    @GET("contracts/{documentId}/document")
    Observable<ResponseBody> downloadContract(@Path("documentId") String documentId);

    @GET("contracts/{documentId}/signUrl")
    Observable<UrlToSignContractResponse> getSignUrl(@Path("documentId") String documentId);

    @GET("contracts/loginUrl")
    Observable<ContractsUrlLoginResponseDto> getLoginUrl();

    @GET("sso/token")
    Observable<ETokenConnexionSsoResponse> getSsoToken();
}

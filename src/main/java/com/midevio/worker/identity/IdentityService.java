/*
 * Declares two GET endpoints that send their map entries as query parameters and report only
 * success or failure, ignoring any response body.
 */
package com.midevio.worker.identity;

import io.reactivex.rxjava3.core.Completable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface IdentityService {

    @GET("identity/services/oauth2/authorize/expid_aem")
    Completable authorize(@QueryMap Map<String, String> params);

    @GET("identity/apex/VFP215_CIAM_AEMChangePassword")
    Completable changePassword(@QueryMap Map<String, String> params);
}

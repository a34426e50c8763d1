/*
 * Declares the Retrofit endpoints, each returning an RxJava Observable whose JSON body Gson turns
 * into a list of response items; the relative paths resolve against the client's base URL.
 */
package com.midevio.worker.network.api;

import com.midevio.worker.network.api.model.CityItem;
import com.midevio.worker.network.api.model.ProfessionItem;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    @GET("MyProfile")
    Observable<ArrayList<ProfessionItem>> fetchProfessions(@Query("method") String method, @Query("Filter") String filter);

    /**
     * Sends the zip code as a multipart form part named zipcode, not as a query parameter.
     */
    @Multipart
    @POST("GetCities")
    Observable<ArrayList<CityItem>> getCities(@Part("zipcode") RequestBody zipCode);

}

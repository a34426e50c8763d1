package com.midevio.worker.network.preferences;

import com.midevio.worker.data.provider.network.preferencesapi.dto.ENotificationResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

/**
 * The preferences API: which notification types the worker receives. A 204 answer (no
 * preference saved yet) fails with EmptyContentException.
 */
public interface PreferencesApiService {

    @Headers("isCustomStatusCode: /preferences/v1.0/notifications")
    @GET("notifications")
    Observable<ArrayList<ENotificationResponse>> getNotifications();

    @PUT("notifications")
    Observable<ArrayList<ENotificationResponse>> updateNotifications(@Body ArrayList<ENotificationResponse> body);
}

/*
 * Calls the ApiService with fixed or wrapped arguments and maps the Gson response items into
 * data-layer models through companion mappers, so callers receive domain lists.
 */
package com.midevio.worker.network.api;

import com.midevio.worker.data.model.City;
import com.midevio.worker.data.model.Profession;
import com.midevio.worker.data.mapper.CitiesMapper;
import com.midevio.worker.data.mapper.ProfessionMapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ServicesApiProvider extends BaseNetworkProvider {

    @Inject
    public ServicesApiProvider() {}

    public final Observable<List<Profession>> getProfessions() {
        return getApiService()
            .fetchProfessions("SearchProfessions", "")
            .map(it ->
                ProfessionMapper.Companion.map(it)
            );
    }

    public final Observable<List<City>> getCities(String zipCode) {
        return getApiService()
            .getCities(RequestBody.create(MultipartBody.FORM, zipCode))
            .map(it ->
                CitiesMapper.Companion.map(it)
            );
    }
}

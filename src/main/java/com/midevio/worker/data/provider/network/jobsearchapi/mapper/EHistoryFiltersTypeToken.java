package com.midevio.worker.data.provider.network.jobsearchapi.mapper;

import com.midevio.worker.data.provider.network.jobsearchapi.dto.SearchHistoryFilter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<? extends SearchHistoryFilter> as a Type for Gson despite erasure.
 */
public final class EHistoryFiltersTypeToken extends TypeToken<List<? extends SearchHistoryFilter>> {
    EHistoryFiltersTypeToken() {
    }
}

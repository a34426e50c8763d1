/*
 * Supplies the Type of List<? extends SearchHistoryFilter> that HistoryFilterMapper.mapOut hands
 * to Gson, since erasure drops the element type.
 */
package com.midevio.worker.data.provider.network.jobsearchapi.mapper;

import com.midevio.worker.data.provider.network.jobsearchapi.dto.SearchHistoryFilter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FilterListTypeToken extends TypeToken<List<? extends SearchHistoryFilter>> {
    FilterListTypeToken() {
    }
}

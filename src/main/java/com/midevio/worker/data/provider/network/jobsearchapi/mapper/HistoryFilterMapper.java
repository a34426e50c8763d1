package com.midevio.worker.data.provider.network.jobsearchapi.mapper;

import android.text.TextUtils;

import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.data.model.Distance;
import com.midevio.worker.data.model.Filter;
import com.midevio.worker.data.model.JobLocation;
import com.midevio.worker.data.model.LocationType;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.SearchHistoryFilter;
import com.midevio.worker.misc.exception.NotFoundException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/jobsearchapi/mapper/HistoryFilterMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class HistoryFilterMapper {
    public static final Companion Companion = new Companion(null);

    @Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007J\u0010\u0010\b\u001a\u00020\u00052\u0006\u0010\t\u001a\u00020\nH\u0002J\u001c\u0010\u000b\u001a\u0004\u0018\u00010\f2\b\u0010\r\u001a\u0004\u0018\u00010\u00072\u0006\u0010\t\u001a\u00020\nH\u0002J\u0014\u0010\u000e\u001a\u00020\u00072\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004J\u0010\u0010\u0010\u001a\u00020\n2\u0006\u0010\u0011\u001a\u00020\u0005H\u0002J\u001c\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\n0\u00042\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004H\u0002\u00a8\u0006\u0013", d2 = {"Lcom/midevio/worker/data/provider/network/jobsearchapi/mapper/HistoryFilterMapper$Companion;",
            "", "()V", "map", "", "Lcom/midevio/worker/data/model/Filter;", "eHistoryFiltersString", "", "mapFilter",
            "eHistoryFilter", "Lcom/midevio/worker/data/provider/network/jobsearchapi/dto/EHistoryFilter;",
            "mapJobLocation", "Lcom/midevio/worker/data/model/JobLocation;", "eHistoryFilterLocation", "mapOut",
            "filters", "mapOutFilter", "filter", "mapOutFilters", "app_prodRelease"}, mv = {1, 1, 16})
    public static final class Companion {
        private Companion() {
        }

        public final String mapOut(List<Filter> list) throws NotFoundException {
            Intrinsics.checkParameterIsNotNull(list, "filters");
            List<SearchHistoryFilter> mapOutFilters = mapOutFilters(list);
            Gson gson = new Gson();
            Type type = new FilterListTypeToken().getType();
            JsonElement element = gson.toJsonTree(mapOutFilters, type);
            Intrinsics.checkExpressionValueIsNotNull(element, "element");
            String json = element.getAsJsonArray().toString();
            Intrinsics.checkExpressionValueIsNotNull(json, "element.asJsonArray.toString()");
            return json;
        }

        private final SearchHistoryFilter mapOutFilter(Filter filter) throws NotFoundException {
            String keyword = filter.getKeyword();
            boolean isAroundMe = filter.isAroundMe();
            Distance distance = filter.getDistance();
            if (distance == null) {
                throw new NotFoundException();
            }
            int radius = distance.getRadius();
            SearchHistoryFilter eHistoryFilter = new SearchHistoryFilter(keyword, null, null, null, 0.0d, 0.0d, 0.0d, radius, isAroundMe, 126, null);
            if (!filter.isAroundMe()) {
                JobLocation jobLocation = filter.getJobLocation();
                if (jobLocation != null) {
                    Coordinates coordinates = jobLocation.getCoordinates();
                    if (coordinates != null) {
                        eHistoryFilter.setLatitude(coordinates.getLatitude());
                        eHistoryFilter.setLongitude(coordinates.getLongitude());
                    }
                    eHistoryFilter.setLocation(jobLocation.getName());
                    eHistoryFilter.setDepartment(jobLocation.getDepartment());
                    eHistoryFilter.setPopulation(jobLocation.getPopulation());
                    LocationType type = jobLocation.getType();
                    if (type != null) {
                        eHistoryFilter.setLocationType(type.getTitle());
                    } else {
                        throw new NotFoundException();
                    }
                }
            }
            return eHistoryFilter;
        }

        private final List<SearchHistoryFilter> mapOutFilters(List<Filter> list) throws NotFoundException {
            ArrayList<SearchHistoryFilter> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
            for (Filter filter : list) {
                arrayList.add(Companion.mapOutFilter(filter));
            }
            return arrayList;
        }

        public final List<Filter> map(String eHistoryFiltersString) throws NotFoundException {
            Iterable iterable = (List) new Gson().fromJson(eHistoryFiltersString, new EHistoryFiltersTypeToken().getType());
            Intrinsics.checkExpressionValueIsNotNull(iterable, "eHistoryFilters");
            ArrayList<Filter> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (SearchHistoryFilter eHistoryFilter : (Iterable<SearchHistoryFilter>) iterable) {
                arrayList.add(Companion.mapFilter(eHistoryFilter));
            }
            return arrayList;
        }

        private final Filter mapFilter(SearchHistoryFilter eHistoryFilter) throws NotFoundException {
            String keyword = eHistoryFilter.getKeyword();
            boolean isAroundMe = eHistoryFilter.isAroundMe();
            Distance distance = Distance.Companion.fromRadius(eHistoryFilter.getRadius());
            JobLocation jobLocation = mapJobLocation(eHistoryFilter.getLocation(), eHistoryFilter);
            return new Filter(null, null, null, null, null, keyword, jobLocation, null, distance, isAroundMe, 159, null);
        }

        private final JobLocation mapJobLocation(String eHistoryFilterLocation, SearchHistoryFilter eHistoryFilter) throws NotFoundException {
            if (TextUtils.isEmpty(eHistoryFilterLocation)) {
                return null;
            }
            LocationType.Companion companion = LocationType.Companion;
            String locationType = eHistoryFilter.getLocationType();
            if (locationType != null) {
                LocationType fromKey = companion.fromKey(locationType);
                String department = eHistoryFilter.getDepartment();
                double population = eHistoryFilter.getPopulation();
                JobLocation jobLocation = new JobLocation(eHistoryFilterLocation, fromKey, null, department, population, 4, null);
                if (!eHistoryFilter.isAroundMe() && eHistoryFilter.getLatitude() != 0.0d && eHistoryFilter.getLongitude() != 0.0d) {
                    double longitude = eHistoryFilter.getLongitude();
                    double latitude = eHistoryFilter.getLatitude();
                    jobLocation.setCoordinates(new Coordinates(longitude, latitude));
                }
                return jobLocation;
            }
            throw new NotFoundException();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

package com.midevio.worker.data.provider.network.jobsearchapi.mapper;

import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.data.model.Distance;
import com.midevio.worker.data.model.Filter;
import com.midevio.worker.data.model.JobLocation;
import com.midevio.worker.data.model.LocationType;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.FilterDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/jobsearchapi/mapper/FilterMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class FilterMapper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final FilterDto map(Filter filter) {
            FilterDto filterDto = new FilterDto(getAllowedDomains(), null, null, null, null, null, null, null, null, "15", "1", null, 2558, null);
            if (filter != null) {
                filterDto.setKeyword(filter.getKeyword());
                filterDto.setDepartments(filter.getDepartments());
                filterDto.setEmploymentTypes(filter.getEmploymentTypes());
                Distance distance = filter.getDistance();
                filterDto.setRadius(distance != null ? Integer.valueOf(distance.getRadius()) : null);
                filterDto.setSortBy(Companion.toSortParam(filter.getOrderType()));
                ArrayList arrayList = new ArrayList();
                List<String> sectors = filter.getSectors();
                if (sectors != null) {
                    arrayList.addAll(sectors);
                }
                List<String> subSectors = filter.getSubSectors();
                if (subSectors != null) {
                    arrayList.addAll(subSectors);
                }
                filterDto.setIndustry(arrayList);
                JobLocation jobLocation = filter.getJobLocation();
                if (jobLocation != null) {
                    filterDto.setLocation(jobLocation.getName());
                    if (Intrinsics.areEqual(jobLocation.getType(), LocationType.CITY)) {
                        Coordinates coordinates = jobLocation.getCoordinates();
                        if (coordinates != null) {
                            filterDto.setLongitude(String.valueOf(coordinates.getLongitude()));
                            filterDto.setLatitude(String.valueOf(coordinates.getLatitude()));
                        }
                    }
                }
                if (filter.isAroundMe()) {
                    Coordinates coordinates2 = filter.getCoordinates();
                    if (coordinates2 != null) {
                        filterDto.setLongitude(String.valueOf(coordinates2.getLongitude()));
                        filterDto.setLatitude(String.valueOf(coordinates2.getLatitude()));
                    }
                }
            }
            return filterDto;
        }

        public final FilterDto mapWithPage(Filter filter, int i) {
            FilterDto map = map(filter);
            map.setPageNum(String.valueOf(i));
            return map;
        }

        private final String toSortParam(Filter.OrderType filterSortType) {
            switch (filterSortType) {
                case PUBLICATION_DATE:
                    return "publicationDate";
                case RELEVANT:
                    return "relevant";
            }
            throw new NoWhenBranchMatchedException();
        }

        private final List<String> getAllowedDomains() {
            return CollectionsKt.listOf(new String[]{"smb-jobs.example", "jobs.example", "instant-hire.example"});
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

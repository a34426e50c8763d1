package com.midevio.worker.data.provider.network.jobsearchapi.mapper;

import android.util.Pair;

import com.midevio.worker.data.model.FilterType;
import com.midevio.worker.data.model.FilterValue;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.FacetDto;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.FacetValueCodeDto;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.FacetValueDto;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.FilterFacetDto;
import com.midevio.worker.misc.exception.NotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/jobsearchapi/mapper/FilterValueMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class FilterValueMapper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final Pair<HashMap<FilterType, List<FilterValue>>, Integer> mapFacets(FilterFacetDto filterFacetDto) throws NotFoundException {
            Intrinsics.checkParameterIsNotNull(filterFacetDto, "filterFacetDto");
            HashMap hashMap = new HashMap();
            Iterable<FacetDto> facets = filterFacetDto.getFacets();
            if (facets != null) {
                for (FacetDto facetDto : facets) {
                    FilterType facetType = Companion.toFacetType(facetDto.getFacetValueCode());
                    if (facetType != null) {
                        hashMap.put(facetType, Companion.mapFacetValues(facetDto));
                    }
                }
            }
            FilterFacetDto.JobsDto jobs = filterFacetDto.getJobs();
            return new Pair<>(hashMap, Integer.valueOf(jobs != null ? jobs.getResultCount() : 0));
        }

        private final List<FilterValue> mapFacetValues(FacetDto facetDto) throws NotFoundException {
            Iterable<FacetValueDto> facetValues = facetDto.getFacetValues();
            if (facetValues != null) {
                ArrayList<FilterValue> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(facetValues, 10));
                for (FacetValueDto facetValueDto : facetValues) {
                    arrayList.add(Companion.mapFacetValue(facetValueDto));
                }
                return arrayList;
            }
            throw new NotFoundException();
        }

        private final FilterValue mapFacetValue(FacetValueDto facetValueDto) throws NotFoundException {
            String valueName = facetValueDto.getValueName();
            String valueCode = facetValueDto.getValueCode();
            String valueCount = facetValueDto.getValueCount();
            if (valueCount != null) {
                return new FilterValue(valueName, valueCode, Integer.valueOf(valueCount).intValue());
            }
            throw new NotFoundException();
        }

        private final FilterType toFacetType(String str) {
            FacetValueCodeDto fromCode = FacetValueCodeDto.Companion.fromCode(str);
            if (fromCode != null) {
                switch (fromCode) {
                    case DEPARTMENT:
                        return FilterType.DEPARTMENT;
                    case EMPLOYMENT_TYPE:
                        return FilterType.EMPLOYMENT_TYPE;
                    case SECTOR:
                        return FilterType.SECTOR;
                    case SUB_SECTOR:
                        return FilterType.SUB_SECTOR;
                    default:
                        break;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

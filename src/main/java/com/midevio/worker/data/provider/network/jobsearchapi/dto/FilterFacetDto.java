package com.midevio.worker.data.provider.network.jobsearchapi.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(
        mv = {1, 1, 16},
        d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u0001:\u0001\fB#\u0012\n\b\u0002\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\u0010\b\u0002\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0007R\u001e\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u00058\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0018\u0010\u0002\u001a\u0004\u0018\u00010\u00038\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\r",
        d2 = {"Lcom/midevio/worker/data/provider/network/jobsearchapi/dto/FilterFacetDto;", "", "jobsDto", "Lcom/midevio/worker/data/provider/network/jobsearchapi/dto/FilterFacetDto$JobsDto;", "facetsDto", "", "Lcom/midevio/worker/data/provider/network/jobsearchapi/dto/FacetDto;", "(Lcom/midevio/worker/data/provider/network/jobsearchapi/dto/FilterFacetDto$JobsDto;Ljava/util/List;)V", "getFacetsDto", "()Ljava/util/List;", "getJobsDto", "()Lcom/midevio/worker/data/provider/network/jobsearchapi/dto/FilterFacetDto$JobsDto;", "JobsDto", "app_prodRelease"}
)
public final class FilterFacetDto {
    @SerializedName("jobs")
    private final FilterFacetDto.JobsDto jobs;

    @SerializedName("facets")
    private final List<FacetDto> facets;

    public FilterFacetDto(FilterFacetDto.JobsDto jobs, List<FacetDto> facets) {
        this.jobs = jobs;
        this.facets = facets;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FilterFacetDto(FilterFacetDto.JobsDto jobs, List<FacetDto> facets, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : jobs, (mask & 2) != 0 ? null : facets);
    }

    public FilterFacetDto() {
        this(null, null, 3, null);
    }

    public final List<FacetDto> getFacets() {
        return this.facets;
    }

    public final FilterFacetDto.JobsDto getJobs() {
        return this.jobs;
    }

    public static final class JobsDto {
        @SerializedName("resultCount")
        private final int resultCount;

        public JobsDto(int resultCount) {
            this.resultCount = resultCount;
        }

        public JobsDto() {
            this(0, 1, (DefaultConstructorMarker) null);
        }

        public final int getResultCount() {
            return this.resultCount;
        }

        // A set first bit in mask replaces resultCount with its default value.
        public JobsDto(int resultCount, int mask, DefaultConstructorMarker constructorMarker) {
            this((mask & 1) != 0 ? 0 : resultCount);
        }

        public String toString() {
            return "JobsDto(resultCount=" + this.resultCount + ")";
        }

        public int hashCode() {
            return this.resultCount;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FilterFacetDto.JobsDto) {
                    FilterFacetDto.JobsDto jobsDto = (FilterFacetDto.JobsDto) other;

                    if (this.resultCount == jobsDto.resultCount) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}

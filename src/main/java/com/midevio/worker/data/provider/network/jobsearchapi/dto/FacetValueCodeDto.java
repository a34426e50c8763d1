package com.midevio.worker.data.provider.network.jobsearchapi.dto;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 16},
        d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u000b\b\u0086\u0001\u0018\0 \r2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\rB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\f\u00a8\u0006\u000e",
        d2 = {"Lcom/midevio/worker/data/provider/network/jobsearchapi/dto/FacetValueCodeDto;", "", "code", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getCode", "()Ljava/lang/String;", "DEPARTMENT", "EMPLOYMENT_TYPE", "SECTOR", "SUB_SECTOR", "BRAND", "DEFAULT", "Companion", "app_prodRelease"}
)
public enum FacetValueCodeDto {
    DEPARTMENT("countrysubdivisionfacet"),
    EMPLOYMENT_TYPE("employmenttype"),
    SECTOR("industryfacet"),
    SUB_SECTOR("subindustryfacet"),
    BRAND("buname"),
    DEFAULT("");

    private final String code;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private FacetValueCodeDto(String code){
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public static final class Companion {
        public final FacetValueCodeDto fromCode(String code) {
            FacetValueCodeDto[] values = FacetValueCodeDto.values();
            int length = values.length;

            for (int index = 0; index < length; ++index) {
                FacetValueCodeDto value = values[index];
                if (Intrinsics.areEqual(value.getCode(), code)) {
                    return value;
                }
            }

            return null;
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

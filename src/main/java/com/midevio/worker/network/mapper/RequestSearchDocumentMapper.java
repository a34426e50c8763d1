package com.midevio.worker.network.mapper;

import com.midevio.worker.data.provider.network.common.dto.SearchDocumentCriteriaDto;
import com.midevio.worker.data.provider.network.common.dto.SearchDocumentCriteriaWrapperDto;
import com.midevio.worker.data.provider.network.common.dto.SearchDocumentRequestDto;
import com.midevio.worker.util.Utils;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/ERequestSearchDocumentMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class RequestSearchDocumentMapper {
    @org.jetbrains.annotations.NotNull()
    public static final com.midevio.worker.network.mapper.RequestSearchDocumentMapper.Companion companion = new Companion();
    
    public RequestSearchDocumentMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.midevio.worker.data.provider.network.common.dto.SearchDocumentRequestDto buildDocumentRequest(@org.jetbrains.annotations.NotNull()
        java.util.Calendar startDate, @org.jetbrains.annotations.Nullable()
        java.util.Calendar endDate, @org.jetbrains.annotations.NotNull()
        com.midevio.worker.data.model.DocumentCategory type) {
            String category = type.getKey();
            String start = Utils.getDateWithFormat(startDate.getTime(), Utils.FormatDate.DATE_7);
            String end = endDate != null ? Utils.getDateWithFormat(endDate.getTime(), Utils.FormatDate.DATE_7)
                    : new String();
            SearchDocumentCriteriaDto criteria = new SearchDocumentCriteriaDto("ESPACE_PERSO", start, end, "01", category);
            SearchDocumentCriteriaWrapperDto wrapper = new SearchDocumentCriteriaWrapperDto(criteria);
            return new SearchDocumentRequestDto(wrapper);
        }
    }
}

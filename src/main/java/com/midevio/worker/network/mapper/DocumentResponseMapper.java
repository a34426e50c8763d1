package com.midevio.worker.network.mapper;

import com.midevio.worker.data.provider.network.common.dto.DocumentsMetaDataResponse;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/EDocumentResponseMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class DocumentResponseMapper {
    @org.jetbrains.annotations.NotNull()
    public static final com.midevio.worker.network.mapper.DocumentResponseMapper.Companion companion = new Companion();
    
    public DocumentResponseMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.util.List<com.midevio.worker.data.model.Document> mapDocuments(@org.jetbrains.annotations.NotNull()
        com.midevio.worker.data.provider.network.common.dto.DocumentsMetaDataResponse eDocumentResponse) {
            DocumentMapper.Companion documentMapper = DocumentMapper.companion;
            DocumentsMetaDataResponse.Data data = eDocumentResponse.getData();
            return documentMapper.toModels(data != null ? data.getDocuments() : null);
        }
    }
}

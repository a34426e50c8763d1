package com.midevio.worker.network.mapper;

import com.midevio.worker.data.provider.network.common.dto.BodyDocument;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/EDocumentMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class DocumentMapper2 {
    @org.jetbrains.annotations.NotNull()
    public static final com.midevio.worker.network.mapper.DocumentMapper2.Companion companion = new Companion();
    
    public DocumentMapper2() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.midevio.worker.data.provider.network.common.dto.BodyDocument buildDocumentDto(int period, int type) {
            BodyDocument bodyDocument = new BodyDocument(type, period);
            bodyDocument.setBuId(BuMapper.companion.defaultBu().getBuId());
            return bodyDocument;
        }
    }
}

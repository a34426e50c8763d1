package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.Document;
import com.midevio.worker.data.provider.network.common.dto.EDocument;
import com.midevio.worker.data.provider.network.common.dto.SearchDocumentEmailDto;
import com.midevio.worker.data.provider.network.common.dto.SearchDocumentEmailWrapperDto;
import com.midevio.worker.data.provider.network.common.dto.SearchDocumentPdfDto;
import com.midevio.worker.data.provider.network.common.dto.SearchDocumentsEmailWrapperDto;
import com.midevio.worker.misc.exception.NotFoundException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/ERequestSearchDocumentEmailMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class RequestSearchDocumentEmailMapper {
    @org.jetbrains.annotations.NotNull()
    public static final com.midevio.worker.network.mapper.RequestSearchDocumentEmailMapper.Companion companion = new Companion();
    
    public RequestSearchDocumentEmailMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        private final java.util.ArrayList<com.midevio.worker.data.provider.network.common.dto.SearchDocumentEmailWrapperDto> buildDocuments(com.midevio.worker.data.model.Document document) {
            return new ArrayList<>(Arrays.asList(new SearchDocumentEmailWrapperDto(DocumentMapper.companion.toDto(document))));
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.midevio.worker.data.provider.network.common.dto.SearchDocumentPdfDto buildRequest(@org.jetbrains.annotations.NotNull()
        com.midevio.worker.data.model.Document document) {
            return new SearchDocumentPdfDto(buildDocuments(document));
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.midevio.worker.data.provider.network.common.dto.SearchDocumentEmailDto buildEmailRequest(@org.jetbrains.annotations.NotNull()
        java.util.List<com.midevio.worker.data.model.Document> documents, @org.jetbrains.annotations.NotNull()
        java.lang.String routingType, @org.jetbrains.annotations.NotNull()
        java.lang.String email) {
            return new SearchDocumentEmailDto(buildEmailBody(routingType, documents, email));
        }
        
        private final com.midevio.worker.data.provider.network.common.dto.SearchDocumentsEmailWrapperDto buildEmailBody(java.lang.String routingType, java.util.List<com.midevio.worker.data.model.Document> documents, java.lang.String email) {
            return new SearchDocumentsEmailWrapperDto(routingType, email, toEDocuments(documents));
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.midevio.worker.data.model.Document extractDocument(@org.jetbrains.annotations.NotNull()
        com.midevio.worker.data.provider.network.common.dto.RequestGetDocumentPdfResponse eRequestGetDocumentPdfResponse) throws com.midevio.worker.misc.exception.NotFoundException {
            SearchDocumentEmailWrapperDto wrapper = eRequestGetDocumentPdfResponse.getResponseGetDocumentByTempGuid();
            if (wrapper != null) {
                EDocument eDocument = wrapper.getDocument();
                if (eDocument != null) {
                    String fileName = eDocument.getName();
                    String mimeType = eDocument.getType();
                    String content = eDocument.getContent();
                    // mask 799 leaves every parameter except the sixth to eighth at its default value
                    return new Document(null, null, null, null, null, fileName, content, mimeType, null, null, 799, null);
                }
            }
            throw new NotFoundException();
        }
        
        private final java.util.List<com.midevio.worker.data.provider.network.common.dto.EDocument> toEDocuments(java.util.List<com.midevio.worker.data.model.Document> documents) {
            List<EDocument> eDocuments;
            if (documents != null) {
                eDocuments = new ArrayList<>();
                for (Document document : documents) {
                    eDocuments.add(DocumentMapper.companion.toDto(document));
                }
            } else {
                eDocuments = Collections.emptyList();
            }
            return eDocuments;
        }
    }
}

package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.Document;
import com.midevio.worker.data.provider.network.common.dto.EDocument;
import com.midevio.worker.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/DocumentMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class DocumentMapper {
    public static final DocumentMapper.Companion companion = new DocumentMapper.Companion();
    
    public DocumentMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final EDocument toDto(Document document) {
            // only the temp GUID and the name are sent
            return new EDocument(null, null, null, document.getTempGuid(), null, null,
                    null, null, null, null, null, null, null, null, null, null, document.getName(), null, null, null);
        }
        
        public final List<Document> toModels(List<EDocument> list) {
            ArrayList<Document> documents;
            if (list != null) {
                documents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (EDocument eDocument : list) {
                    documents.add(DocumentMapper.companion.toModel(eDocument));
                }
            } else {
                documents = new ArrayList<>();
            }
            return documents;
        }
        
        private final Document toModel(EDocument eDocument) {
            String id = eDocument.getBuId();
            String name = eDocument.getCodeAgence();
            String description = eDocument.getCodeAgenceLabel();
            String category = eDocument.getName();
            Calendar creationDate = Utils.fromServerDate(eDocument.getIssueDate(), Utils.FormatDate.DATE_7);
            String status = eDocument.getTempGuid();
            String url = eDocument.getEdocType();
            String extension = eDocument.getEdocSubType();
            String extensionOrEmpty = extension == null ? new String() : extension;
            // mask 192: the seventh and eighth arguments keep their default values
            return new Document(id, creationDate, status, name, description, category, null, null, url,
                    extensionOrEmpty, 192, null);
        }
    }
}

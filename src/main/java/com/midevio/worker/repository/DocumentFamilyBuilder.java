package com.midevio.worker.repository;

import com.midevio.worker.data.model.Attachment;
import com.midevio.worker.data.model.Document;
import com.midevio.worker.data.model.DocumentField;
import com.midevio.worker.data.model.DocumentFamily;
import com.midevio.worker.data.model.DocumentFamilyType;
import com.midevio.worker.data.model.DocumentType;
import com.midevio.worker.data.model.EspacePersoType;
import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.model.UploadedDocument;
import com.midevio.worker.data.model.UploadedTypeDocument;
import com.midevio.worker.data.model.UploadedTypeFamily;
import com.midevio.worker.data.model.UploadedTypeTransco;
import com.midevio.worker.data.model.UploadedTypeWrapper;
import com.midevio.worker.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

@Metadata(d1 = {"\u0000~\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0000\n\u0002\u0010!\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0010H\u0002J\u001e\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00152\f\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00180\u0017H\u0002J\u001b\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00180\u00172\u0006\u0010\u0014\u001a\u00020\u0015H\u0000\u00a2\u0006\u0002\b\u001aJ*\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001c2\f\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u000e0\u001f2\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010 \u001a\u00020!J(\u0010\"\u001a\u0004\u0018\u00010\u000e2\f\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u000e0\u001c2\u0006\u0010#\u001a\u00020\u00102\u0006\u0010$\u001a\u00020\u0010H\u0002J \u0010%\u001a\u0004\u0018\u00010\u001d2\f\u0010&\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001c2\b\u0010\'\u001a\u0004\u0018\u00010(J\"\u0010)\u001a\u0004\u0018\u00010\u00182\f\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00180\u001c2\b\u0010\'\u001a\u0004\u0018\u00010(H\u0002J.\u0010*\u001a\u0004\u0018\u00010\u00042\u000e\u0010+\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u001c2\b\u0010#\u001a\u0004\u0018\u00010\u00102\b\u0010$\u001a\u0004\u0018\u00010\u0010H\u0002J$\u0010,\u001a\u0004\u0018\u00010-2\u000e\u0010.\u001a\n\u0012\u0004\u0012\u00020-\u0018\u00010\u001c2\b\u0010/\u001a\u0004\u0018\u00010\u0010H\u0002J\"\u00100\u001a\n\u0012\u0004\u0012\u000201\u0018\u00010\u001c2\b\u00102\u001a\u0004\u0018\u00010-2\u0006\u00103\u001a\u00020\u0004H\u0002R\u0014\u0010\u0003\u001a\u00020\u00048BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0005\u0010\u0006R\u001e\u0010\u0007\u001a\u0012\u0012\u0004\u0012\u00020\t0\bj\b\u0012\u0004\u0012\u00020\t`\nX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u001e\u0010\u000b\u001a\u0012\u0012\u0004\u0012\u00020\f0\bj\b\u0012\u0004\u0012\u00020\f`\nX\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u00064"}, d2 = {"Lcom/midevio/worker/data/DocumentsManager;", "", "()V", "cvUploadedTypeTransco", "Lcom/midevio/worker/data/model/UploadedTypeTransco;", "getCvUploadedTypeTransco", "()Lcom/midevio/worker/data/model/UploadedTypeTransco;", "documentTypeComparator", "Ljava/util/Comparator;", "Lcom/midevio/worker/data/model/DocumentType;", "Lkotlin/Comparator;", "uploadedDocumentComparator", "Lcom/midevio/worker/data/model/UploadedDocument;", "addCVDocument", "Lcom/midevio/worker/data/model/Document;", "cvTitle", "", "cvDate", "addCVDocumentFamilyType", "", "uploadedTypeWrapper", "Lcom/midevio/worker/data/model/UploadedTypeWrapper;", "documentFamilyTypes", "Ljava/util/ArrayList;", "Lcom/midevio/worker/data/model/DocumentFamilyType;", "buildDocumentTypes", "buildDocumentTypes$app_prodRelease", "buildUploadedDocuments", "", "Lcom/midevio/worker/data/model/DocumentFamily;", "documents", "", "profile", "Lcom/midevio/worker/data/model/Profile;", "findDocument", "edocType", "edocSubType", "findFamily", "documentFamilies", "espacePersoType", "Lcom/midevio/worker/data/model/EspacePersoType;", "findFamilyType", "findTransco", "transcos", "findUploadedTypeFamily", "Lcom/midevio/worker/data/model/UploadedTypeFamily;", "families", "technicalName", "getDocumentFields", "Lcom/midevio/worker/data/model/DocumentField;", "family", "transco", "app_prodRelease"}, mv = {1, 1, 16})
public final class DocumentFamilyBuilder {
    private static final java.util.Comparator<com.midevio.worker.data.model.UploadedDocument> uploadedDocumentComparator = com.midevio.worker.repository.UploadedDocumentComparator.INSTANCE;
    private static final java.util.Comparator<com.midevio.worker.data.model.DocumentType> documentTypeComparator = com.midevio.worker.repository.DocumentItemComparator.INSTANCE;
    public static final com.midevio.worker.repository.DocumentFamilyBuilder INSTANCE = new DocumentFamilyBuilder();
    
    private final com.midevio.worker.data.model.UploadedTypeTransco findUploadedType(java.util.List<com.midevio.worker.data.model.UploadedTypeTransco> transcos, java.lang.String edocType, java.lang.String edocSubType) {
        if (transcos == null) {
            return null;
        }
        for (UploadedTypeTransco transco : transcos) {
            if (StringsKt.equals(transco.getEDocType(), edocType, true)
                    && StringsKt.equals(transco.getSubtype(), edocSubType, true)) {
                return transco;
            }
        }
        return null;
    }
    
    private final com.midevio.worker.data.model.UploadedTypeTransco createCvType() {
        return new UploadedTypeTransco("C.V", EspacePersoType.CV, new String(), new String(), new String(), true, 1, false, 1, null);
    }
    
    public final java.util.List<com.midevio.worker.data.model.DocumentFamily> buildUploadedDocuments(@org.jetbrains.annotations.NotNull()
    java.util.List<com.midevio.worker.data.model.Document> documents, @org.jetbrains.annotations.NotNull()
    com.midevio.worker.data.model.UploadedTypeWrapper uploadedTypeWrapper, @org.jetbrains.annotations.NotNull()
    com.midevio.worker.data.model.Profile profile) {
        ArrayList<DocumentFamily> families = new ArrayList<>();
        for (EspacePersoType espacePersoType : EspacePersoType.values()) {
            List<UploadedDocument> emptyDocuments = CollectionsKt.emptyList();
            families.add(new DocumentFamily(espacePersoType, emptyDocuments));
        }
        if (profile.getCvTitle() != null) {
            documents.add(createDocument(profile.getCvTitle(), profile.getCvDate()));
        }
        // The CV type is always made available, whatever the server sent
        List<UploadedTypeTransco> transcos = uploadedTypeWrapper.getTranscos();
        List<UploadedTypeTransco> allTranscos = transcos != null ? CollectionsKt.toMutableList(transcos) : new ArrayList<UploadedTypeTransco>();
        allTranscos.add(createCvType());
        uploadedTypeWrapper.setTranscos(allTranscos);
        for (Document document : documents) {
            UploadedTypeTransco transco = findUploadedType(uploadedTypeWrapper.getTranscos(), document.getEdocType(), document.getEdocSubType());
            if (transco != null && transco.isVisible()) {
                DocumentFamily family = findFamily(families, transco.getEspacePersoType());
                if (family != null) {
                    List<UploadedDocument> familyDocuments = family.getUploadedDocuments();
                    List<UploadedDocument> updatedDocuments = familyDocuments != null ? CollectionsKt.toMutableList(familyDocuments) : new ArrayList<UploadedDocument>();
                    updatedDocuments.add(new UploadedDocument(transco, document, null, 4, null));
                    family.setUploadedDocuments(updatedDocuments);
                }
            }
        }
        // Suggest missing documents matching what the profile declares
        if (profile.getHasMeanTransportation()) {
            Document document = findDocument(documents, "ade_cand_vehicle_doc", "CARTE GRISE");
            UploadedTypeTransco transco = findUploadedType(uploadedTypeWrapper.getTranscos(), "ade_cand_vehicle_doc", "CARTE GRISE");
            if (document == null && transco != null) {
                DocumentFamily family = findFamily(families, transco.getEspacePersoType());
                if (family != null) {
                    List<UploadedDocument> familyDocuments = family.getUploadedDocuments();
                    List<UploadedDocument> updatedDocuments = familyDocuments != null ? CollectionsKt.toMutableList(familyDocuments) : new ArrayList<UploadedDocument>();
                    updatedDocuments.add(new UploadedDocument(transco, null,
                            "Vous avez d\u00e9clar\u00e9 poss\u00e9der un v\u00e9hicule personnel. Nous vous recommandons d\u2019ajouter sa carte grise en cliquant sur le bouton \"Ajouter un document\".",
                            2, null));
                    family.setUploadedDocuments(updatedDocuments);
                }
            }
        }
        ArrayList<String> drivingLicenses = profile.getDriverLicence();
        if (drivingLicenses != null && drivingLicenses.size() > 0) {
            Document document = findDocument(documents, "ade_cand_admin", "PERMIS DE CONDUIRE");
            UploadedTypeTransco transco = findUploadedType(uploadedTypeWrapper.getTranscos(), "ade_cand_admin", "PERMIS DE CONDUIRE");
            if (document == null && transco != null) {
                DocumentFamily family = findFamily(families, transco.getEspacePersoType());
                if (family != null) {
                    List<UploadedDocument> familyDocuments = family.getUploadedDocuments();
                    List<UploadedDocument> updatedDocuments = familyDocuments != null ? CollectionsKt.toMutableList(familyDocuments) : new ArrayList<UploadedDocument>();
                    updatedDocuments.add(new UploadedDocument(transco, null,
                            "Vous avez d\u00e9clar\u00e9 \u00eatre titulaire d\u2019un permis de conduire. Nous vous recommandons d\u2019ajouter votre permis en cliquant sur le bouton \"Ajouter un document\".",
                            2, null));
                    family.setUploadedDocuments(updatedDocuments);
                }
            }
        }
        if (profile.getHandicap()) {
            Document document = findDocument(documents, "ade_cand_handicap", "AUTRE");
            UploadedTypeTransco transco = findUploadedType(uploadedTypeWrapper.getTranscos(), "ade_cand_handicap", "AUTRE");
            if (document == null && transco != null) {
                DocumentFamily family = findFamily(families, transco.getEspacePersoType());
                if (family != null) {
                    List<UploadedDocument> familyDocuments = family.getUploadedDocuments();
                    List<UploadedDocument> updatedDocuments = familyDocuments != null ? CollectionsKt.toMutableList(familyDocuments) : new ArrayList<UploadedDocument>();
                    updatedDocuments.add(new UploadedDocument(transco, null,
                            "Vous avez d\u00e9clar\u00e9 \u00eatre travailleur handicap\u00e9. Nous vous recommandons d\u2019ajouter votre attestation en cliquant sur le bouton \"Ajouter un document\".",
                            2, null));
                    family.setUploadedDocuments(updatedDocuments);
                }
            }
        }
        for (DocumentFamily family : families) {
            List<UploadedDocument> familyDocuments = family.getUploadedDocuments();
            if (familyDocuments != null) {
                Collections.sort(familyDocuments, uploadedDocumentComparator);
            }
        }
        return families;
    }
    
    private final com.midevio.worker.data.model.Document createDocument(java.lang.String cvTitle, java.lang.String cvDate) {
        return new Document(null, Utils.INSTANCE.fromServerDate(cvDate, Utils.FormatDate.DATE_5), null, null, null, cvTitle, null, null, new String(), new String(), 221, null);
    }
    
    private final com.midevio.worker.data.model.DocumentFamilyType findFamilyTypeByCategory(java.util.List<com.midevio.worker.data.model.DocumentFamilyType> familyTypes, com.midevio.worker.data.model.EspacePersoType espacePersoType) {
        for (DocumentFamilyType familyType : familyTypes) {
            if (familyType.getEspacePersoType() == espacePersoType) {
                return familyType;
            }
        }
        return null;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<com.midevio.worker.data.model.DocumentFamilyType> buildDocumentTypes(@org.jetbrains.annotations.NotNull()
    com.midevio.worker.data.model.UploadedTypeWrapper uploadedTypeWrapper) {
        ArrayList<DocumentFamilyType> documentFamilyTypes = new ArrayList<>();
        for (EspacePersoType espacePersoType : EspacePersoType.values()) {
            DocumentFamilyType familyType = new DocumentFamilyType(null, null, 3, null);
            familyType.setEspacePersoType(espacePersoType);
            familyType.setDocumentTypes(new ArrayList<DocumentType>());
            documentFamilyTypes.add(familyType);
        }
        List<UploadedTypeTransco> transcos = uploadedTypeWrapper.getTranscos();
        if (transcos != null) {
            for (UploadedTypeTransco transco : transcos) {
                UploadedTypeFamily family = findUploadedTypeFamily(uploadedTypeWrapper.getUploadedTypeFamilies(), transco.getEDocType());
                if (transco.isVisible() && family != null) {
                    DocumentFamilyType familyType = findFamilyTypeByCategory(documentFamilyTypes, transco.getEspacePersoType());
                    if (familyType != null) {
                        List<DocumentType> documentTypes = familyType.getDocumentTypes();
                        List<DocumentType> updatedTypes = documentTypes != null ? CollectionsKt.toMutableList(documentTypes) : new ArrayList<DocumentType>();
                        List<DocumentField> fields = getDocumentFields(family, transco);
                        ArrayList<Attachment> attachments = new ArrayList<>();
                        updatedTypes.add(new DocumentType(transco, fields, attachments));
                        familyType.setDocumentTypes(updatedTypes);
                    }
                }
            }
        }
        addCvDocumentType(uploadedTypeWrapper, documentFamilyTypes);
        for (DocumentFamilyType familyType : documentFamilyTypes) {
            Collections.sort(familyType.getDocumentTypes(), documentTypeComparator);
        }
        // Families without any document type are not shown
        Iterator<DocumentFamilyType> iterator = documentFamilyTypes.iterator();
        while (iterator.hasNext()) {
            Collection<DocumentType> documentTypes = iterator.next().getDocumentTypes();
            if (documentTypes == null || documentTypes.isEmpty()) {
                iterator.remove();
            }
        }
        return documentFamilyTypes;
    }
    
    private final void addCvDocumentType(com.midevio.worker.data.model.UploadedTypeWrapper uploadedTypeWrapper, java.util.ArrayList<com.midevio.worker.data.model.DocumentFamilyType> documentFamilyTypes) {
        UploadedTypeTransco cvTransco = createCvType();
        UploadedTypeFamily family = findUploadedTypeFamily(uploadedTypeWrapper.getUploadedTypeFamilies(), cvTransco.getEDocType());
        DocumentFamilyType familyType = findFamilyTypeByCategory(documentFamilyTypes, cvTransco.getEspacePersoType());
        if (familyType != null) {
            List<DocumentType> documentTypes = familyType.getDocumentTypes();
            List<DocumentType> updatedTypes = documentTypes != null ? CollectionsKt.toMutableList(documentTypes) : new ArrayList<DocumentType>();
            List<DocumentField> fields = getDocumentFields(family, cvTransco);
            ArrayList<Attachment> attachments = new ArrayList<>();
            updatedTypes.add(new DocumentType(cvTransco, fields, attachments));
            familyType.setDocumentTypes(updatedTypes);
        }
    }
    
    public final com.midevio.worker.data.model.DocumentFamily findFamily(@org.jetbrains.annotations.NotNull()
    java.util.List<com.midevio.worker.data.model.DocumentFamily> documentFamilies,
    com.midevio.worker.data.model.EspacePersoType espacePersoType) {
        for (DocumentFamily family : documentFamilies) {
            if (family.getEspacePersoType() == espacePersoType) {
                return family;
            }
        }
        return null;
    }
    
    private final com.midevio.worker.data.model.Document findDocument(java.util.List<com.midevio.worker.data.model.Document> documents, java.lang.String edocType, java.lang.String edocSubType) {
        for (Document document : documents) {
            if (StringsKt.equals(document.getEdocType(), edocType, true)
                    && StringsKt.equals(document.getEdocSubType(), edocSubType, true)) {
                return document;
            }
        }
        return null;
    }
    
    private final com.midevio.worker.data.model.UploadedTypeFamily findUploadedTypeFamily(java.util.List<com.midevio.worker.data.model.UploadedTypeFamily> families, java.lang.String technicalName) {
        if (families == null) {
            return null;
        }
        for (UploadedTypeFamily family : families) {
            if (StringsKt.equals(family.getTechnicalName(), technicalName, true)) {
                return family;
            }
        }
        return null;
    }
    
    private final java.util.List<com.midevio.worker.data.model.DocumentField> getDocumentFields(com.midevio.worker.data.model.UploadedTypeFamily family, com.midevio.worker.data.model.UploadedTypeTransco transco) {
        List<UploadedTypeDocument> typeDocuments = family != null ? family.getSubTypes() : null;
        String edocSubType = transco.getSubtype();
        if (edocSubType != null && edocSubType.length() != 0 && typeDocuments != null) {
            for (UploadedTypeDocument typeDocument : typeDocuments) {
                if (StringsKt.equals(typeDocument.getSubTypeTechnicalName(), transco.getSubtype(), true)) {
                    return typeDocument.getMetaData();
                }
            }
        }
        return new ArrayList<>();
    }
    
    private DocumentFamilyBuilder() {
        super();
    }
}

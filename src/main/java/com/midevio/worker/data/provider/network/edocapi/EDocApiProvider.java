/*
 * Turns app-level calls into requests on the e-documents service inherited from
 * BaseNetworkProvider. Each method builds a request body, calls one service endpoint, then either
 * maps the answer inside an RxJava map step or returns the service's Completable as it is. Bodies
 * are built while the method runs, so a mapper exception is thrown to the caller directly, while
 * an exception in a map step arrives as an error on the returned Observable. The class keeps no
 * state of its own beyond the service it inherits.
 */
package com.midevio.worker.data.provider.network.edocapi;

import android.util.Pair;

import com.midevio.worker.data.model.Attachment;
import com.midevio.worker.data.model.CreateAccountRequest;
import com.midevio.worker.data.model.Document;
import com.midevio.worker.data.model.DocumentCategory;
import com.midevio.worker.data.model.DocumentType;
import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.model.UploadedTypeWrapper;
import com.midevio.worker.data.provider.network.common.dto.EDocumentUpload;
import com.midevio.worker.data.provider.network.common.dto.EDocumentUploadFile;
import com.midevio.worker.data.provider.network.common.dto.EDocumentUploadMeta;
import com.midevio.worker.data.provider.network.common.dto.UploadedTypeRequestDto;
import com.midevio.worker.data.provider.network.common.dto.UploadedTypeRequestWrapperDto;
import com.midevio.worker.network.mapper.BuMapper;
import com.midevio.worker.network.mapper.DocumentResponseMapper;
import com.midevio.worker.network.mapper.PostDocumentMapper;
import com.midevio.worker.network.mapper.RequestSearchDocumentEmailMapper;
import com.midevio.worker.network.mapper.RequestSearchDocumentMapper;
import com.midevio.worker.network.mapper.UploadedTypeMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Provider of the e-documents API.
 */
public final class EDocApiProvider extends BaseNetworkProvider {

    /**
     * Created by the injector. Each instance gets its own service through the field initializer of
     * BaseNetworkProvider.
     */
    @Inject
    public EDocApiProvider() {
    }

    /**
     * Both dates and the category go through RequestSearchDocumentMapper into one search body.
     * DocumentResponseMapper then turns the answer into the list of documents.
     */
    public final Observable<List<Document>> searchDocuments(Calendar startDate, Calendar endDate, DocumentCategory category) {
        return getApiService()
                .searchDocuments(RequestSearchDocumentMapper.companion.buildDocumentRequest(startDate, endDate, category))
                .map(response -> DocumentResponseMapper.companion.mapDocuments(response));
    }

    /**
     * Fetches the content of a document found by a search, through its temporary GUID.
     */
    public final Observable<Document> getDocument(Document document) {
        // The request body comes from the given Document, and extractDocument turns the answer
        // into the Document that is emitted.
        return getApiService()
                .getDocument(RequestSearchDocumentEmailMapper.companion.buildRequest(document))
                .map(response -> RequestSearchDocumentEmailMapper.companion.extractDocument(response));
    }

    /**
     * Has the server send the documents to the e-mail address; emits its acknowledgement.
     */
    public final Observable<Boolean> emailDocuments(List<Document> documents, String routingType, String email) {
        // The emitted Boolean is the ack value of the server's answer, taken as it is.
        return getApiService()
                .emailDocuments(RequestSearchDocumentEmailMapper.companion.buildEmailRequest(documents, routingType, email))
                .map(response -> response.getAck());
    }

    /**
     * The body always asks for the ESPACE_PERSO type, so callers cannot choose another.
     * UploadedTypeMapper turns the answer into an UploadedTypeWrapper.
     */
    public final Observable<UploadedTypeWrapper> getUploadedTypes() {
        return getApiService()
                .getUploadedTypes(new UploadedTypeRequestWrapperDto(new UploadedTypeRequestDto("ESPACE_PERSO")))
                .map(response -> UploadedTypeMapper.Companion.mapUploadedType(response));
    }

    /**
     * Uploads the pages of a document typed by the worker, with the fields they filled in.
     */
    public final Completable uploadDocument(DocumentType document, List<Pair<Attachment, String>> attachments, Profile profile) {
        // PostDocumentMapper builds the whole body from the document type, the attachment and text
        // pairs, and the profile. The Completable only signals completion or an error.
        return getApiService().uploadDocument(PostDocumentMapper.Companion.toPostDocument(document, attachments, profile));
    }

    /**
     * Uploads one file (name, base64 content) of the given type for a new candidate, e.g. the CV.
     */
    public final Completable uploadDocument(String documentCode, CreateAccountRequest createAccountRequest, Pair<String, String> file) {
        // Copying into an ArrayList gives a mutable list, which the immutable singletonList is
        // not. file.first and file.second give the name and the content.
        List<EDocumentUploadFile> files = new ArrayList<>(Collections.singletonList(new EDocumentUploadFile(file.first, file.second)));
        // The first constructor argument and every metadata field except documentCode are passed
        // as null. Only the candidate's first and last names come from createAccountRequest.
        EDocumentUpload upload = new EDocumentUpload(null, createAccountRequest.getFirstName(), createAccountRequest.getLastName(), files,
                new EDocumentUploadMeta(documentCode, null, null, null, null, null, null));
        // Sets the business unit of the default BU before the object goes to the service, so the
        // request that is sent carries it.
        upload.setBuId(BuMapper.companion.defaultBu().getBuId());
        return getApiService().uploadDocument(upload);
    }
}

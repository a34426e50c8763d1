/*
 * Retrofit declaration of the e-documents endpoints, each a POST whose DTO is serialized as the
 * request body. Relative paths resolve against the base URL of the Retrofit instance that
 * implements the interface. Calls that return data emit the decoded response object, while upload
 * only signals completion or error.
 */
package com.midevio.worker.data.provider.network.edocapi;

import com.midevio.worker.data.provider.network.common.dto.DocumentsMetaDataResponse;
import com.midevio.worker.data.provider.network.common.dto.EDocumentUpload;
import com.midevio.worker.data.provider.network.common.dto.RequestGetDocumentEmailResponse;
import com.midevio.worker.data.provider.network.common.dto.RequestGetDocumentPdfResponse;
import com.midevio.worker.data.provider.network.common.dto.SearchDocumentEmailDto;
import com.midevio.worker.data.provider.network.common.dto.SearchDocumentPdfDto;
import com.midevio.worker.data.provider.network.common.dto.SearchDocumentRequestDto;
import com.midevio.worker.data.provider.network.common.dto.UploadedType;
import com.midevio.worker.data.provider.network.common.dto.UploadedTypeRequestWrapperDto;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The e-documents API: search by metadata, content by temporary GUID, sending by e-mail, the
 * types that can be uploaded, and upload.
 */
public interface EDocApiService {

    /**
     * Adds a fixed isCustomBodyOrder header to the request; four of the five endpoints send it,
     * and uploadedTypes goes without it.
     */
    @Headers("isCustomBodyOrder: YES")
    @POST("documents/search")
    Observable<DocumentsMetaDataResponse> searchDocuments(@Body SearchDocumentRequestDto body);

    @Headers("isCustomBodyOrder: YES")
    @POST("documents/content")
    Observable<RequestGetDocumentPdfResponse> getDocument(@Body SearchDocumentPdfDto body);

    @Headers("isCustomBodyOrder: YES")
    @POST("documents/email")
    Observable<RequestGetDocumentEmailResponse> emailDocuments(@Body SearchDocumentEmailDto body);

    @POST("uploadedTypes")
    Observable<UploadedType> getUploadedTypes(@Body UploadedTypeRequestWrapperDto body);

    /**
     * Completable: the response body is not decoded, so a successful HTTP status completes the
     * stream and an error status fails it.
     */
    @Headers("isCustomBodyOrder: YES")
    @POST("documents")
    Completable uploadDocument(@Body EDocumentUpload body);
}

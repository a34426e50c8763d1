/*
 * Field holders for the documents search answer, nested as data then documents, filled by Gson.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the e-documents metadata search.
 */
public final class DocumentsMetaDataResponse {

    /**
     * Either level can be null when its key is missing, so callers reach the list through
     * getData() and then getDocuments() and must check both.
     */
    @SerializedName("data")
    private Data data;

    public final Data getData() {
        return data;
    }

    /**
     * The documents found.
     */
    public static final class Data {

        @SerializedName("documents")
        private List<EDocument> documents;

        public final List<EDocument> getDocuments() {
            return documents;
        }
    }
}

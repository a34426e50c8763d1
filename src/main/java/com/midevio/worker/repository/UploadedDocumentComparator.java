/*
 * Orders uploaded documents ascending by their transco's sorting order; DocumentFamilyBuilder uses
 * the shared INSTANCE to sort each family's documents once they are filled.
 */
package com.midevio.worker.repository;

import com.midevio.worker.data.model.UploadedTypeTransco;

final class UploadedDocumentComparator<T> implements java.util.Comparator<com.midevio.worker.data.model.UploadedDocument> {
    public static final com.midevio.worker.repository.UploadedDocumentComparator INSTANCE = new UploadedDocumentComparator<>();
    
    @java.lang.Override()
    public final int compare(com.midevio.worker.data.model.UploadedDocument a, com.midevio.worker.data.model.UploadedDocument b) {
        // A missing transco counts as order 0, so a document with order 2 against one without a
        // transco gives 2 and sorts after it.
        UploadedTypeTransco transcoA = a.getTransco();
        int orderA = transcoA != null ? transcoA.getSortingOrder() : 0;
        UploadedTypeTransco transcoB = b.getTransco();
        return orderA - (transcoB != null ? transcoB.getSortingOrder() : 0);
    }
    
    UploadedDocumentComparator() {
        super();
    }
}

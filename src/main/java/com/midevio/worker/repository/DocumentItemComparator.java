/*
 * Orders document types ascending by their transco's sorting order; DocumentFamilyBuilder uses the
 * shared INSTANCE to sort each family's document types.
 */
package com.midevio.worker.repository;

import com.midevio.worker.data.model.UploadedTypeTransco;

final class DocumentItemComparator<T> implements java.util.Comparator<com.midevio.worker.data.model.DocumentType> {
    public static final com.midevio.worker.repository.DocumentItemComparator INSTANCE = new DocumentItemComparator<>();
    
    @java.lang.Override()
    public final int compare(com.midevio.worker.data.model.DocumentType typeA, com.midevio.worker.data.model.DocumentType typeB) {
        // A null transco counts as order 0; for example, orders 3 and 1 give 2, so A sorts after
        // B.
        UploadedTypeTransco transcoA = typeA.getTransco();
        int orderA = transcoA != null ? transcoA.getSortingOrder() : 0;
        UploadedTypeTransco transcoB = typeB.getTransco();
        return orderA - (transcoB != null ? transcoB.getSortingOrder() : 0);
    }
    
    DocumentItemComparator() {
        super();
    }
}

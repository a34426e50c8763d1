/*
 * Sorts a new copy of the list so the latest issueDate comes first, keeping ties in their input
 * order.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.Document
import io.reactivex.rxjava3.functions.Function

internal object SortDocumentsByDateC : Function<List<Document>, List<Document>> {
    
    override fun apply(t: List<Document>): List<Document> =
        t.sortedWith(DocumentDateComparatorC())
}

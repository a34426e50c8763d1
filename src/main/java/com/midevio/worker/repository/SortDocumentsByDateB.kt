/*
 * Produces a copy of the list ordered by issueDate, newest first, and leaves the input unchanged
 * because sortedWith creates a new list.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.Document
import io.reactivex.rxjava3.functions.Function

internal object SortDocumentsByDateB : Function<List<Document>, List<Document>> {
    
    override fun apply(t: List<Document>): List<Document> =
        t.sortedWith(DocumentDateComparatorB())
}

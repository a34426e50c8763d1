/*
 * Returns a new list sorted newest issueDate first; sortedWith leaves the input unchanged and
 * keeps equal dates in their original order.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.Document
import io.reactivex.rxjava3.functions.Function

internal object SortDocumentsByDate : Function<List<Document>, List<Document>> {
    
    override fun apply(t: List<Document>): List<Document> =
        t.sortedWith(DocumentDateComparator())
}

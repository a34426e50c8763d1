/*
 * Sorts documents by issueDate, newest first, since d2 is compared before d1.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.Document
import java.util.Comparator

class DocumentDateComparatorB : Comparator<Document> {
    
    override fun compare(d1: Document, d2: Document): Int = compareValues(d2.issueDate, d1.issueDate)
}

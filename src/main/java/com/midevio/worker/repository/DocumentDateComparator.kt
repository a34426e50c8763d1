/*
 * Orders documents newest issueDate first by passing d2 before d1 to compareValues.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.Document
import java.util.Comparator

class DocumentDateComparator : Comparator<Document> {
    
    override fun compare(d1: Document, d2: Document): Int = compareValues(d2.issueDate, d1.issueDate)
}

/*
 * Orders documents with the latest issueDate first by swapping the arguments to compareValues.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.Document
import java.util.Comparator

class DocumentDateComparatorC : Comparator<Document> {
    
    override fun compare(d1: Document, d2: Document): Int = compareValues(d2.issueDate, d1.issueDate)
}

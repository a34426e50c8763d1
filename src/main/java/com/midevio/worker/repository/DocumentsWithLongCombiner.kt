/*
 * Pairs a document list with a Long and keeps only the list, discarding the number.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.Document
import io.reactivex.rxjava3.functions.BiFunction

private object DocumentsWithLongCombiner : BiFunction<List<Document>, Long, List<Document>> {
    
    override fun apply(t1: List<Document>, t2: Long): List<Document> = t1
}

/*
 * Concatenates two ListItem lists into a new ArrayList, with the items of first before those of
 * second, leaving both inputs untouched.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.ListItem
import io.reactivex.rxjava3.functions.BiFunction

private object MergeDocumentListsCombiner : BiFunction<List<ListItem>, List<ListItem>, List<ListItem>> {
    
    override fun apply(first: List<ListItem>, second: List<ListItem>): List<ListItem> {
        val result = ArrayList<ListItem>()
        listOf(first, second).forEach { result.addAll(it) }
        return result
    }
}

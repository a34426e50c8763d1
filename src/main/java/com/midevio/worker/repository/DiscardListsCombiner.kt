/*
 * Combines two TimeRecord lists into Unit, so the result signals only that both sources emitted
 * and carries none of their content.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.TimeRecord
import io.reactivex.rxjava3.functions.BiFunction

private object DiscardListsCombiner : BiFunction<List<TimeRecord>, List<TimeRecord>, Unit> {
    
    override fun apply(list1: List<TimeRecord>, list2: List<TimeRecord>) {
        // Both lists are discarded
    }
}

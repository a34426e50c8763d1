/*
 * Combines the to-sign and history lists into a Pair, copying each with toList so later changes to
 * the ArrayLists do not reach the Pair.
 */
package com.midevio.worker.repository

import android.util.Pair
import com.midevio.worker.data.model.DataModel
import io.reactivex.rxjava3.functions.BiFunction

internal object SplitContractListsCombiner : BiFunction<ArrayList<DataModel>, ArrayList<DataModel>, Pair<List<DataModel>, List<DataModel>>> {
    
    override fun apply(
        toSign: ArrayList<DataModel>,
        history: ArrayList<DataModel>
    ): Pair<List<DataModel>, List<DataModel>> = Pair(toSign.toList(), history.toList())
}

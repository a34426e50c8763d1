package com.midevio.worker.repository

import android.util.Pair
import com.midevio.worker.data.model.CetStatus
import io.reactivex.rxjava3.functions.BiFunction

/** Pairs a boolean flag with the CET status. */
internal object PairWithCetStatus : BiFunction<Boolean, CetStatus, Pair<Boolean, CetStatus>> {
    /**
     * The flag goes in first and the status second; readers rely on this order.
     */
    override fun apply(flag: Boolean, status: CetStatus): Pair<Boolean, CetStatus> =
        Pair(flag, status)
}

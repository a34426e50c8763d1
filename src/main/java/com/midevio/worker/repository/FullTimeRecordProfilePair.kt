/*
 * Combines a full-time record and a profile into one android.util.Pair, in the shape that RxJava
 * combining operators expect.
 */
package com.midevio.worker.repository

import android.util.Pair
import com.midevio.worker.data.model.FullTimeRecord
import com.midevio.worker.data.model.Profile
import io.reactivex.rxjava3.functions.BiFunction

/** Pairs a full-time record with the current profile. */
internal object FullTimeRecordProfilePair : BiFunction<FullTimeRecord, Profile, Pair<FullTimeRecord, Profile>> {
    /**
     * The record goes into first and the profile into second, in argument order.
     */
    override fun apply(record: FullTimeRecord, profile: Profile): Pair<FullTimeRecord, Profile> =
        Pair(record, profile)
}

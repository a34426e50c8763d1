/*
 * Joins a Profile and a String into one Pair through Pair.create, keeping the profile first.
 */
package com.midevio.worker.repository

import android.util.Pair
import com.midevio.worker.data.model.Profile
import io.reactivex.rxjava3.functions.BiFunction

private object ProfileBranchCombiner : BiFunction<Profile, String, Pair<Profile, String>> {
    
    override fun apply(t1: Profile, t2: String): Pair<Profile, String> = Pair.create(t1, t2)
}

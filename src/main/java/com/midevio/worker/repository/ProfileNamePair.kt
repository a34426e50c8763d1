package com.midevio.worker.repository

import android.util.Pair
import com.midevio.worker.data.model.Assignment
import com.midevio.worker.data.model.Profile
import io.reactivex.rxjava3.functions.BiFunction

/** Pairs an assignment with the name taken from a profile. */
internal object ProfileNamePair : BiFunction<Assignment, Profile, Pair<String, Assignment>> {
    /**
     * Name goes in first and the assignment in second; readers of the pair rely on this order.
     */
    override fun apply(assignment: Assignment, profile: Profile): Pair<String, Assignment> =
        Pair(profile.name, assignment)
}

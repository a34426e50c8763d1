package com.midevio.worker.repository

import com.midevio.worker.data.model.Address3
import com.midevio.worker.data.model.Profile
import io.reactivex.rxjava3.functions.Function

/** Extracts the address block from a profile. */
internal object ProfileBlockExtractor : Function<Profile, Address3?> {
    /**
     * Gives null when the profile has no address; callers must accept that.
     */
    override fun apply(profile: Profile): Address3? = profile.address
}

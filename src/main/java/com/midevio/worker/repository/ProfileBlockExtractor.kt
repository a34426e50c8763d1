package com.midevio.worker.repository

import com.midevio.worker.data.model.Address
import com.midevio.worker.data.model.Profile
import io.reactivex.rxjava3.functions.Function

/** Extracts the address block from a profile. */
internal object ProfileBlockExtractor : Function<Profile, Address> {
    /**
     * A profile without an address fails the stream here.
     */
    override fun apply(profile: Profile): Address = profile.address
}

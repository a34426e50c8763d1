package com.midevio.worker.repository

import com.midevio.worker.data.model.Address
import com.midevio.worker.util.Utils
import io.reactivex.rxjava3.functions.Function

/** Concatenates the fields of an Address into one string. */
internal object BuildIdentityKey : Function<Address, String> {
    /**
     * Order is street, zip code, city, country name; a missing field adds nothing.
     */
    override fun apply(address: Address): String =
        buildString {
            append(Utils.textWithSpaceOrEmpty(address?.street))
            append(Utils.textWithSpaceOrEmpty(address?.zipCode))
            append(Utils.textWithSpaceOrEmpty(address?.city))
            append(Utils.textWithSpaceOrEmpty(address?.country?.name))
        }
}

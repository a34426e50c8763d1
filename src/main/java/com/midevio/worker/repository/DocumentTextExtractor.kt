package com.midevio.worker.repository

import com.midevio.worker.data.model.VersionsCheck
import io.reactivex.rxjava3.functions.Function

/** Extracts the server message text from a VersionsCheck response. */
internal object DocumentTextExtractor : Function<VersionsCheck, String> {
    /**
     * A missing server message gives an empty text.
     */
    override fun apply(versionsCheck: VersionsCheck): String = versionsCheck.serverMessage ?: ""
}

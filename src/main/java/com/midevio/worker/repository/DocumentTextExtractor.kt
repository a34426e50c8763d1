package com.midevio.worker.repository

import com.midevio.worker.data.model.VersionsCheck
import io.reactivex.rxjava3.functions.Function

/** Extracts the server message text from a VersionsCheck response. */
internal object DocumentTextExtractor : Function<VersionsCheck, String?> {
    /**
     * The result is nullable; callers must handle a missing server message.
     */
    override fun apply(versionsCheck: VersionsCheck): String? = versionsCheck.serverMessage
}

package com.midevio.worker.repository

import com.midevio.worker.data.model.TalentSummarySheet
import io.reactivex.rxjava3.functions.Function

/** Provides a TalentSummarySheet with default values on error. */
internal object DefaultStatusOnError : Function<Throwable, TalentSummarySheet> {
    /**
     * Builds a new default sheet for each error; the cause is discarded.
     */
    override fun apply(t: Throwable): TalentSummarySheet = TalentSummarySheet()
}

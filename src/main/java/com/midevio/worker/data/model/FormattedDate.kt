package com.midevio.worker.data.model

/** Month header ("Janvier 2020") shown before the contracts of that month in the history tab. */
data class FormattedDate(val header: String) : DataModel()

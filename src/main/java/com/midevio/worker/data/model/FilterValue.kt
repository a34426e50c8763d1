package com.midevio.worker.data.model

/** One choice of a job search facet: its label, its code, and how many offers it holds. */
data class FilterValue(val name: String?, val code: String?, val count: Int)

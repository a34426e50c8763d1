package com.midevio.worker.data.model

import java.util.Calendar

/** An e-contract of the worker, as listed by the contracts service. */
data class Contract(
    val id: String?,
    val contractNumber: String?,
    val title: String?,
    val label: String?,
    val startDate: Calendar?,
    val endDate: Calendar?,
    val status: ContractStatus,
    val hash: String?
) : DataModel()

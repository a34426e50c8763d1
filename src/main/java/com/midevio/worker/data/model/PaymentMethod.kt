package com.midevio.worker.data.model

/** How the worker is paid: the kind, and for a transfer the IBAN and the beneficiary's name. */
data class PaymentMethod(
    val name: PaymentMethodName? = null,
    val iban: String? = null,
    val beneficiary: String? = null
)

package com.midevio.worker.data.model

import java.io.IOException

/** A definitive error answered by an API: its type, and the message to show (the type's own by default). */
class ApiException @JvmOverloads constructor(
    val exceptionType: ExceptionType,
    val errorMessage: String? = exceptionType.message
) : IOException(errorMessage)

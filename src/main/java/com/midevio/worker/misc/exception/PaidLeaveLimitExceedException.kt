package com.midevio.worker.misc.exception

/** The paid leave request exceeds the allowed limit; errorMessage is the server's label. */
class PaidLeaveLimitExceedException(val errorMessage: String?) : Exception(errorMessage)

package com.midevio.worker.misc.exception

/** Carries the contracts login url in place of a result. */
class ContractsUrlException(val url: String) : Exception()

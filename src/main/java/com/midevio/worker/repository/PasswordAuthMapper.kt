/*
 * Passes each incoming string to AuthRepository.loginWithPassword, together with the email fixed
 * at construction, and emits what that call returns.
 */
package com.midevio.worker.repository

import com.midevio.worker.util.AuthRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

private class PasswordAuthMapper(val email: String) : Function<String, Observable<String>> {
    
    override fun apply(t: String): Observable<String> = AuthRepository.loginWithPassword(t, email)
}

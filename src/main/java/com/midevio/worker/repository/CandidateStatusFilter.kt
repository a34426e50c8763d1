/*
 * Lets a status string through only when it differs from the key of UserStatus.CANDIDATE.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.UserStatus
import io.reactivex.rxjava3.functions.Predicate

private object CandidateStatusFilter : Predicate<String> {
    
    override fun test(status: String): Boolean = status != UserStatus.CANDIDATE.key
}

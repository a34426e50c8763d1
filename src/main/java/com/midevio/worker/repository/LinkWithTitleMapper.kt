/*
 * Builds a new OAuthToken from the incoming string and the refreshToken of the token given at
 * construction.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.OAuthToken
import io.reactivex.rxjava3.functions.Function

internal class LinkWithTitleMapper(private val token: OAuthToken) : Function<String, OAuthToken> {
    
    override fun apply(t: String): OAuthToken = OAuthToken(t, token.refreshToken)
}

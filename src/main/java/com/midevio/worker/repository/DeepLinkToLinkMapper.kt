/*
 * Maps each incoming string to an OAuthToken by handing it to OAuthHelper.parseToken with null as
 * the second argument.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.OAuthToken
import com.midevio.worker.utils.OAuthHelper
import io.reactivex.rxjava3.functions.Function

internal object DeepLinkToLinkMapper : Function<String, OAuthToken> {
    
    override fun apply(t: String): OAuthToken = OAuthHelper.parseToken(t, null)
}

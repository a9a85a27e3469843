/*
 * Signs each outgoing request with OAuth 1 credentials before passing it down the OkHttp chain.
 */
package com.garmin.health

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class OAuthInterceptor (userToken: String, userSecret: String, consumerKey: String, consumerSecret: String): GarminHostInterceptor(){

    internal constructor(
        credential: OAuth1Credential
    ) : this(credential.userToken, credential.userSecret, credential.consumerKey, credential.consumerSecret)

    private val oauthConsumer = SignpostOAuthConsumer(userToken, userSecret, consumerKey, consumerSecret)

    override fun handleGarminRequest(chain: Interceptor.Chain): Response {
        // Signing returns a wrapper; unwrap gives back the signed request, which is cast to an
        // OkHttp Request.
        val signedRequest = oauthConsumer.sign(chain.request()).unwrap()
        return chain.proceed(signedRequest as Request)
    }

}

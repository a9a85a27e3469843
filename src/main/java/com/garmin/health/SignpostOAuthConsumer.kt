/*
 * Signs OkHttp requests through Signpost using the consumer key and secret plus a user token and
 * secret set once at construction.
 */
package com.garmin.health

import oauth.signpost.AbstractOAuthConsumer
import oauth.signpost.http.HttpRequest
import okhttp3.Request

/**
 * This is an oauth consumer for use with OkHttp3.
 */
internal class SignpostOAuthConsumer(
    userToken: String,
    userSecret: String,
    consumerKey: String,
    consumerSecret: String
) : AbstractOAuthConsumer(consumerKey, consumerSecret) {

    init {
        setTokenWithSecret(userToken, userSecret)
    }

    override fun wrap(o: Any?): HttpRequest {
        // Any other argument, null included, throws IllegalArgumentException.
        if (o !is Request) {
            throw IllegalArgumentException("okhttp3.Request is expected.")
        }
        return OkHttpRequestAdapter(o)
    }
}

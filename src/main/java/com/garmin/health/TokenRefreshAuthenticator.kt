package com.garmin.health

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Standard implementation of [Authenticator] that resigns the request with refreshed credentials.
 */
class TokenRefreshAuthenticator(
    val maxRetries: Int = 1,
    // token is normally passed as Bearer token via Authorization header
    private val type: () -> String = { "Bearer" },
    private val credentials: () -> String?,
) : Authenticator {
    // Returning null tells OkHttp to give up and hand the 401 response to the caller.
    override fun authenticate(route: Route?, response: Response): Request? {
        // if we have more than maxRetries, give up
        if (countPriorResponses(response) >= maxRetries) {
            // With the default of 1, one retry is allowed: the first 401 has no prior response,
            // the second has one.
            return null
        }

        // current credentials
        val type = type().takeIf { it.isNotEmpty() } ?: return null
        // An empty type or credential means no retry rather than a header with a blank part.
        val credentials = credentials()?.takeIf { it.isNotEmpty() } ?: return null

        // build the authorization header, unless the request already carried it
        val authorization =
            "$type $credentials".takeIf { it != response.request.header("Authorization") }
                ?: return null

        // retry the request
        return response.request.newBuilder().header("Authorization", authorization).build()
    }

    private fun countPriorResponses(response: Response?): Int {
        var count = 0
        // The chain starts at the prior response, so the current response is not counted.
        var r = response?.priorResponse
        while (r != null) {
            count++
            r = r.priorResponse
        }
        return count
    }
}

/*
 * Builds OAuth 1.0 HMAC-SHA1 Authorization headers for an HttpURLConnection and attaches them. The
 * URL's query parameters, any extra "k=v&k=v" parameters and the oauth_* values are gathered into
 * HttpParameters and signed with signpost's HmacSha1MessageSigner. The header repeats the oauth
 * values and adds the URL-encoded signature. The add and sign variants stamp the current time and
 * a random nonce, then add the header as a request property, so they must run before the
 * connection connects.
 */
package com.garmin.health

import java.net.HttpURLConnection
import java.net.URLEncoder
import java.util.Random
import oauth.signpost.OAuth
import oauth.signpost.basic.HttpURLConnectionRequestAdapter
import oauth.signpost.http.HttpParameters
import oauth.signpost.signature.HmacSha1MessageSigner

fun HttpURLConnection.buildOAuthHeader(
    userToken: String,
    userSecret: String,
    consumerKey: String,
    consumerSecret: String,
    timestamp: Long,
    nonce: Long
) = buildOAuthHeaderWithParams(userToken, userSecret, consumerKey, consumerSecret, timestamp, nonce)

fun HttpURLConnection.buildOAuthHeaderWithParams(
    userToken: String,
    userSecret: String,
    consumerKey: String,
    consumerSecret: String,
    timestamp: Long,
    nonce: Long,
    params: String? = null
): String {
  val signer = HmacSha1MessageSigner().apply {
    tokenSecret = userSecret
    this.consumerSecret = consumerSecret
  }
  // Query parameters are included because the signature has to cover the same parameters the
  // server rebuilds from the request.
  val httpParams = HttpParameters().apply {
    //Parse existing query parameters into http parameters
    this@buildOAuthHeaderWithParams.url.query?.let { putAll(OAuth.decodeForm(it), true) }
    //Parse additional parameters and add them too
    params?.split("&")
        ?.forEach {
          // Each extra pair must contain "=", or kv[1] throws; "a=1&b=2" adds a→1 and b→2, and
          // false means the values are taken as already encoded.
          val kv = it.split("=").toTypedArray()
          put(kv[0], kv[1], false)
        }
    // These are put with percent-encoding on, so they enter the signature base string encoded.
    put(OAuth.OAUTH_CONSUMER_KEY, consumerKey, true)
    put(OAuth.OAUTH_SIGNATURE_METHOD, signer.signatureMethod, true)
    put(OAuth.OAUTH_TIMESTAMP, timestamp.toString(), true)
    put(OAuth.OAUTH_NONCE, nonce.toString(), true)
    put(OAuth.OAUTH_VERSION, "1.0", true)
    put(OAuth.OAUTH_TOKEN, userToken, true)
  }
  // URL-encoding keeps Base64 characters such as "+", "/" and "=" intact inside the quoted header
  // value.
  val signature =
      URLEncoder.encode(signer.sign(HttpURLConnectionRequestAdapter(this@buildOAuthHeaderWithParams), httpParams), "UTF-8")

  val oAuthHeaderTokens =
    OAuth.OAUTH_TOKEN + "=\"" + userToken + "\","  +
    OAuth.OAUTH_CONSUMER_KEY + "=\"" + consumerKey + "\","  +
    OAuth.OAUTH_VERSION + "=\"1.0\","  +
    OAuth.OAUTH_SIGNATURE_METHOD + "=\"" + signer.signatureMethod + "\","  +
    OAuth.OAUTH_TIMESTAMP + "=\"" + timestamp + "\","  +
    OAuth.OAUTH_NONCE + "=\"" + nonce + "\","  +
    OAuth.OAUTH_SIGNATURE + "=\"" + signature + "\""

  return "OAuth $oAuthHeaderTokens"
}

fun HttpURLConnection.addOAuthHeader(
    userToken: String,
    userSecret: String,
    consumerKey: String,
    consumerSecret: String
) = addOAuthHeaderWithParams(userToken, userSecret, consumerKey, consumerSecret)

fun HttpURLConnection.addOAuthHeaderWithParams(
    userToken: String,
    userSecret: String,
    consumerKey: String,
    consumerSecret: String,
    params: String? = null
): HttpURLConnection = this.apply {
  // The timestamp is in seconds, so 1,700,000,000,123 ms becomes 1,700,000,000.
  addRequestProperty(
      "Authorization",
      buildOAuthHeaderWithParams(userToken, userSecret, consumerKey, consumerSecret,
          System.currentTimeMillis() / 1000,
          Random().nextLong(),
          params)
  )
}

fun HttpURLConnection.signWithCredential(credential: OAuth1Credential) = signWithCredentialAndParams(credential)

fun HttpURLConnection.signWithCredentialAndParams(credential: OAuth1Credential, params: String? = null) =
    this.addOAuthHeaderWithParams(credential.userToken, credential.userSecret, credential.consumerKey, credential.consumerSecret, params)

package com.garmin.health

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.InvalidParameterException
import org.json.JSONArray

/**
 * Fetches a device's CIQ and/or Device OAuth1 tokens from Garmin Connect
 *
 * @property deviceUnitId the Garmin Connect Mobile device id for the device that is logged in
 * @property deviceConsumerType which tokens to fetch
 * @property connectEnvironment the Garmin Connect Mobile environment
 *
 * uses a signedInCustomerOAuth2DIBearerToken
 * @property bearerToken from GC login
 *
 * or uses a signedInCustomerOAuth1GCCredential
 * @property credential from GC login
 * @property applicationKey the key of the app to fetch CIQ/Device token for
 */
class DeviceOAuthTokenFetcher(
    private val deviceUnitId: Long,
    private val deviceConsumerType: ConsumerType = ConsumerType.DEVICE,
    private val connectEnvironment: ServerEnvironment,
    private val bearerToken: String? = null,
    private val credential: OAuth1Credential? = null,
    private val applicationKey: String? = null,
) {
    companion object {
        enum class ConsumerType {
            CIQ,
            DEVICE,
        }
    }

    init {
        // At least one auth source is required. A blank bearer token counts as absent here.
        if (bearerToken.isNullOrBlank() && credential == null) {
            throw InvalidParameterException("must provide either 'signedInCustomerOAuth2DIBearerToken' or 'signedInCustomerOAuth1GCCredential'")
        }
        // The credential path builds its URL from applicationKey, so the key must be non-blank
        // whenever a credential is given.
        if (credential != null && applicationKey.isNullOrBlank()) {
            throw InvalidParameterException("must provide 'applicationKey' with 'signedInCustomerOAuth1GCCredential'")
        }
    }

    /**
     * Fetch CIQ and/or Device tokens depending on [deviceConsumerType]
     *
     * @return the appropriate [OAuth1Credential] for the [deviceConsumerType]
     */
    fun fetchTokens(): OAuth1Credential =
        when {
            // A non-blank bearer token wins even when a credential is also given. A blank token
            // falls through to the credential path, which init guarantees is present.
            !bearerToken.isNullOrBlank() -> exchangeDeviceToken()
            else -> fetchDeviceTokens()
        }

    // Get device tokens for the application key, signed with the OAuth1 credential
    private fun fetchDeviceTokens(): OAuth1Credential {
        val url = "https://${connectEnvironment.hostName}/oauth-service/oauth/tokens/device/$applicationKey"

        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection =
                URL(url).openConnection() as HttpURLConnection
            urlConnection.apply {
                useCaches = false
                // The !! holds because fetchDeviceTokens runs only when bearerToken is null or blank,
                // and init then guarantees a credential.
                signWithCredential(credential!!)
            }

            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                val root = JSONArray(urlConnection.inputStream.readBytes().toString(Charsets.UTF_8))
                return parseTokens(
                    url = url,
                    array = root,
                )
            } else {
                val errorMessage =
                    "$url -> ${urlConnection.responseCode}, deviceUnitID:$deviceUnitId, applicationKey:$applicationKey"
                throw HttpFailure(
                    url = url,
                    statusCode = urlConnection.responseCode,
                    message = errorMessage,
                )
            }
        } finally {
            urlConnection?.disconnectQuietly()
        }
    }

    // Exchange the customer bearer token for CIQ and/or Device tokens
    private fun exchangeDeviceToken(): OAuth1Credential {
        val url = "https://${connectEnvironment.hostName}/oauth-service/oauth/exchange/device/1.0"
        // The body is a single form field, for example "device_id=12345". deviceUnitId is
        // URL-encoded as its decimal string.
        val data =
            "${URLEncoder.encode(
                "device_id",
                "UTF-8",
            )}=${URLEncoder.encode(deviceUnitId.toString(), "UTF-8")}"
                .encodeToByteArray()

        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection =
                URL(url).openConnection() as HttpURLConnection
            urlConnection.apply {
                requestMethod = "POST"
                useCaches = false
                doOutput = true
                setRequestProperty("Authorization", "Bearer $bearerToken")
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                // A fixed length matching the encoded body lets the request stream without
                // buffering. It must equal the bytes written below, or the write fails.
                setFixedLengthStreamingMode(data.size)
                connect()
            }

            // The body is written after connect(). Reading responseCode below flushes the request
            // and waits for the reply.
            urlConnection.outputStream.use { outputStream ->
                outputStream.write(data)
            }

            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                val root = JSONArray(urlConnection.inputStream.readBytes().toString(Charsets.UTF_8))
                return parseTokens(
                    url = url,
                    array = root,
                )
            } else {
                val errorMessage = "$url -> ${urlConnection.responseCode}, deviceUnitID:$deviceUnitId"
                throw HttpFailure(
                    url = url,
                    statusCode = urlConnection.responseCode,
                    message = errorMessage,
                )
            }
        } finally {
            urlConnection?.disconnectQuietly()
        }
    }

    // Parse the tokens from the returned JSON response.
    // The entry whose deviceConsumerType matches [deviceConsumerType] holds the tokens.
    private fun parseTokens(
        url: String,
        array: JSONArray,
    ): OAuth1Credential {
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)

            // The first array entry whose deviceConsumerType equals the enum name, "CIQ" or
            // "DEVICE", is used. Later matches are ignored.
            if (obj.getString("deviceConsumerType") == deviceConsumerType.name) {
                val consumer = obj.getJSONObject("deviceConsumerTokenDto")
                val user = obj.getJSONObject("userTokenDto")
                // Missing token or secret fields become empty strings rather than failing. Missing
                // DTO objects throw from getJSONObject.
                return OAuth1Credential(
                    userToken = user.optString("token", ""),
                    userSecret = user.optString("secret", ""),
                    consumerKey = consumer.optString("token", ""),
                    consumerSecret = consumer.optString("secret", ""),
                )
            }
        }
        // This is reached when the array is empty or no entry matches the requested consumer type.
        throw Exception("[$url]'s response JSON did not contain deviceConsumerType '$deviceConsumerType' for deviceUnitID $deviceUnitId")
    }

    /**
     * Disconnect errors are swallowed so they cannot replace the result or the exception from the
     * try block.
     */
    private fun HttpURLConnection?.disconnectQuietly() {
        if (this != null) {
            try {
                disconnect()
            } catch (e: Exception) {
            }
        }
    }
}

/*
 * Converts byte arrays to and from Base64 text using Android's Base64 DEFAULT flag. Null, empty or
 * failing input gives null instead of an exception, or an empty string through
 * encodeBase64OrEmpty.
 */
package com.garmin.health

import android.text.TextUtils
import android.util.Base64

object BondingInfoEncoder {
    /* Public Methods */
    fun encodeBase64OrEmpty(input: ByteArray?) = encodeBase64(input) ?: ""

    @JvmName("EncodeBase64")
    fun encodeBase64(input: ByteArray?): String? {
        if (input == null || input.isEmpty()) {
            return null
        }

        return try {
            // DEFAULT adds line breaks to the output, so decoding should also use DEFAULT, as
            // decodeBase64 does.
            String(Base64.encode(input, Base64.DEFAULT))
        } catch (e: Exception) {
            null
        }
    }

    @JvmName("DecodeBase64")
    fun decodeBase64(encodedBase64: String?): ByteArray? {
        if (TextUtils.isEmpty(encodedBase64)) {
            return null
        }

        return try {
            Base64.decode(encodedBase64, Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }
}

/*
 * Holds a response code, a header map and an optional raw body, and overrides equality, hashing
 * and text so that the byte-array body is compared, hashed and printed by its contents rather than
 * by its reference.
 */
package com.garmin.health

data class HttpResponse2(
    val responseCode: Int,
    val headers: Map<String, List<String>> = emptyMap(),
    val body: ByteArray? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HttpResponse2

        if (responseCode != other.responseCode) return false
        if (headers != other.headers) return false
        // Two null bodies count as equal, but a null body never equals a non-null one, even an
        // empty array.
        if (body != null) {
            if (other.body == null) return false
            if (!body.contentEquals(other.body)) return false
        } else if (other.body != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = responseCode
        result = 31 * result + headers.hashCode()
        result = 31 * result + (body?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HttpResponse(responseCode=$responseCode, headers=$headers, body=${body?.contentToString()})"
    }
}

/*
 * Wraps raw inquiry reply bytes, hashing them by their content.
 */
package com.garmin.health

data class Read10Response(val data: ByteArray) : InquiryData {
    override fun hashCode(): Int {
        return data.contentHashCode()
    }
}

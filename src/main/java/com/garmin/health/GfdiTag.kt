/*
 * Builds tags like GFDI#owner@hash with an optional bracketed info and byte count; the enabled
 * flag is stored for callers, but buildTag never reads it.
 */
package com.garmin.health

import android.text.TextUtils

/**
 * String tagging util building tags of the form "GFDI#owner@hash [info/bytes]".
 */
object GfdiTag {
    private var enabled = true
    const val PREFIX = "GFDI#"

    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun buildTag(owner: String?, ref: Any?, info: String?): String {
        // -1 means no byte count.
        return buildTag(owner, ref, info, -1)
    }

    fun buildTag(owner: String?, ref: Any?, info: String?, bytes: Long): String {
        val sb = StringBuilder(PREFIX)
        sb.append(owner)
        sb.append("@")
        // Negative hashes sign-extend to 16 hex digits; a null ref hashes to 0.
        sb.append(java.lang.Long.toHexString(ref.hashCode().toLong()))
        if (!TextUtils.isEmpty(info) || bytes > -1) {
            // E.g. info "ack" with bytes 12 gives " [ack/12]"; empty info with bytes 0 gives "
            // [0]".
            val separator = if (!TextUtils.isEmpty(info) && bytes > -1) "/" else ""
            sb.append(" [")
            if (!TextUtils.isEmpty(info)) {
                sb.append(info)
            }
            sb.append(separator)
            if (bytes > -1) {
                sb.append(bytes)
            }
            sb.append("]")
        }
        return sb.toString()
    }

}

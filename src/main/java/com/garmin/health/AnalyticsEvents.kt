/*
 * Builds an event's parameter map from fixed device and library attributes, merging non-empty
 * caller data over them.
 */
package com.garmin.health

import android.os.Build

@JvmOverloads
fun logEvent(eventType: BleStatus, data: Map<String, Any>? = null) {
    val defaultAttributes = mapOf(
        "android_model" to Build.MODEL,
        "android_mfg" to Build.MANUFACTURER,
        "os_ver" to Build.VERSION.SDK_INT,
        "lib" to "gncs-all-modules",
        "lib_ver" to "MAVEN_VERSION"
    )
    val params = if (!data.isNullOrEmpty()) {
        HashMap<String, Any?>().apply {
            defaultAttributes.also(this::putAll)
            // Caller entries are put last, so a caller key such as os_ver replaces the default
            // value.
            data.also(this::putAll)
        }
    } else {
        defaultAttributes
    }
}

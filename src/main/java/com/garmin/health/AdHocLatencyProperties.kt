package com.garmin.health

/**
 * Provides a default conversion capability for [AdHocOptions] into a string map.
 *
 */
fun AdHocOptions.toAdHocLatencyMap(): Map<String, String> {
    // The single entry holds the latency enum's name, for example a value named LOW maps to "LOW".
    return mapOf(
        Pair("AD_HOC_LATENCY_PROPERTY_KEY", latency.name)
    )
}

package com.garmin.health

import java.net.InetAddress

/**
 * Struct containing details about custom strategies.
 *
 * @param [filter] Host name filter.
 * @param [selector] A function that chooses the destination IP address based on custom implementation details.
 */
data class DnsStrategy(
    private val filter: String,
    private val selector: (List<InetAddress>) -> List<InetAddress>
) {
    /**
     * Entry point filter with all asterisks "*" removed.
     */
    val normalizedFilter = filter.replace("*",  "")

    /**
     * Entry point filter containing pure pattern with asterisks.
     */
    val getRawFilter: String
        get() = filter

    /**
     * A function that chooses the destination IP address based on custom implementation details.
     */
    val getSelectorRef: (List<InetAddress>) -> List<InetAddress>
        get() = selector
}

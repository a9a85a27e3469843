/*
 * Holds a retry count and a timeout in milliseconds. Negative inputs fall back to the defaults of
 * 2 retries and 5000 ms, while zero is kept as given; two shared instances are exposed.
 */
package com.garmin.health

public class ChannelOptions(
    maxRetries: Int,
    timeoutMs: Long,
) {
    public companion object {
        private const val DEFAULT_RETRIES = 2
        private const val DEFAULT_TIMEOUT = 5_000L
        private val DEFAULT = ChannelOptions(DEFAULT_RETRIES, DEFAULT_TIMEOUT)
        private val ZERO = ChannelOptions(0, 0)
        public fun defaults(): ChannelOptions = DEFAULT
        public fun zero(): ChannelOptions = ZERO
    }

    public val maxRetries: Int = if (maxRetries < 0) {
        DEFAULT_RETRIES
    } else {
        maxRetries
    }

    public val timeoutMs: Long = if (timeoutMs < 0) DEFAULT_TIMEOUT else timeoutMs
}

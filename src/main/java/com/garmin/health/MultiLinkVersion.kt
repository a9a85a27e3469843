/*
 * Orders Multi-Link versions by comparing major, then minor, then micro.
 */
package com.garmin.health

/**
 * Helper for comparing Multi-Link versions
 */
data class MultiLinkVersion(val major: Int, val minor: Int, val micro: Int) : Comparable<MultiLinkVersion> {
    override fun compareTo(other: MultiLinkVersion): Int {
        // For example, 1.2.9 against 1.3.0 differs in minor, so 2 < 3 decides and micro is never
        // compared.
        return when {
            this.major != other.major -> this.major.compareTo(other.major)
            this.minor != other.minor -> this.minor.compareTo(other.minor)
            else -> this.micro.compareTo(other.micro)
        }
    }
}

/*
 * Holds the flag and data-type selection for a request, with duplicates removed from every
 * collection. Equality and hashing cover all four properties and compare the lists in order.
 */
package com.garmin.health

import java.util.UUID

class FilterOptions(
    excludedFlags: Collection<UUID>,
    requestedFlags: Collection<UUID>,
    dataTypes: Collection<String>? = defaultDataTypes,
    val transactionId: Int? = null
) {
    /**
     * Uses the excluded flags as the requested flags as well.
     */
    constructor(
        excludedFlags: Collection<UUID>,
        dataTypes: Collection<String>? = defaultDataTypes,
        transactionId: Int? = null
    ) : this(excludedFlags, excludedFlags, dataTypes, transactionId)

    /**
     * distinct keeps first occurrences in order, so [a, b, a] becomes [a, b].
     */
    val excludedFlags: List<UUID> = excludedFlags.distinct()
    val requestedFlags: List<UUID> = requestedFlags.distinct()
    /**
     * Null means all data types and an empty list means none, as toString shows with ALL and NONE.
     */
    val dataTypes: List<String>? = dataTypes?.distinct()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterOptions

        if (transactionId != other.transactionId) return false
        if (excludedFlags != other.excludedFlags) return false
        if (requestedFlags != other.requestedFlags) return false
        if (dataTypes != other.dataTypes) return false

        return true
    }

    override fun hashCode(): Int {
        // A null transaction id contributes 0 to the hash.
        var result = transactionId ?: 0
        result = 31 * result + excludedFlags.hashCode()
        result = 31 * result + requestedFlags.hashCode()
        result = 31 * result + (dataTypes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Filter(transactionId=${transactionId}, excludedFlags=${excludedFlags.size}, requestedFlags=${requestedFlags.size}, dataTypes=${dataTypes?.let { if (it.isEmpty()) "NONE" else it.joinToString() } ?: "ALL"})"

    companion object {
        /**
         * Pass this to select no data types; defaultDataTypes selects all of them.
         */
        val noDataTypes: Collection<String> = emptySet()
        val defaultDataTypes: Collection<String>? = null
    }
}

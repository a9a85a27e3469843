/*
 * Holds three byte arrays and overrides equals and hashCode to compare them by content, because
 * the data class defaults would compare ByteArray references only.
 */
package com.garmin.health

import java.util.Arrays

data class GarminAuth(
    val ltk: ByteArray,
    val ediv: ByteArray,
    val rand: ByteArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GarminAuth

        if (!Arrays.equals(ltk, other.ltk)) return false
        if (!Arrays.equals(ediv, other.ediv)) return false
        if (!Arrays.equals(rand, other.rand)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(ltk)
        // Chains the three content hashes with multiplier 31, over the same fields equals
        // compares.
        result = 31 * result + Arrays.hashCode(ediv)
        result = 31 * result + Arrays.hashCode(rand)
        return result
    }
}

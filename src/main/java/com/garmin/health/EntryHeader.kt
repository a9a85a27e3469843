/*
 * Holds entry header fields; leadingCode and trailingCode are read from identifier at offsets 0
 * and 1.
 */
package com.garmin.health

internal class EntryHeader(
    val major: Int,
    val minor: Int,
    val identifier: ByteArray,
    val flags: Set<AccessFlags>,
    val attributes: Int,
    val timestamp: Long,
    val name: String?
) {

    val leadingCode = identifier.readUByte(0)
    val trailingCode = identifier.readUInt16Le(1)
}

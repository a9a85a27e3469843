/*
 * Holds one long-file-name directory entry, with its name bytes split over three arrays beside its
 * sequence number, attributes, type, checksum and zero byte. A data class would compare array
 * properties by reference, so equals and hashCode are written out to compare the arrays by
 * content. That keeps two separately read entries with the same bytes equal and lets them work as
 * set or map keys.
 */
package com.garmin.health

/**
 * Long file name (LFN) entry; the name is held in three parts: name1, name2 and name3.
 * Equality and hash code compare the name parts by content.
 */
data class LfnEntry(
    val sequenceNumber: Int,
    val name1: ByteArray,
    val attributes: Int,
    val type: Byte,
    val checksum: Byte,
    val name2: ByteArray,
    val zeroByte: Byte,
    val name3: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LfnEntry

        if (sequenceNumber != other.sequenceNumber) return false
        if (!name1.contentEquals(other.name1)) return false
        if (attributes != other.attributes) return false
        if (type != other.type) return false
        if (checksum != other.checksum) return false
        if (!name2.contentEquals(other.name2)) return false
        if (zeroByte != other.zeroByte) return false
        if (!name3.contentEquals(other.name3)) return false

        return true
    }

    /**
     * Mixes the same fields as equals, in the same order and with factor 31, so equal entries
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = sequenceNumber
        result = 31 * result + name1.contentHashCode()
        result = 31 * result + attributes
        result = 31 * result + type
        result = 31 * result + checksum
        result = 31 * result + name2.contentHashCode()
        result = 31 * result + zeroByte
        result = 31 * result + name3.contentHashCode()
        return result
    }
}

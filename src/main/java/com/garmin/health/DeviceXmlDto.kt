/*
 * Holds a unit id, raw device XML bytes and an optional uuid, and overrides equality, hashing and
 * text output so the byte array is compared, hashed and printed by content rather than by array
 * identity.
 */
package com.garmin.health

internal data class DeviceXmlDto(val unitId: Long, @get:JvmName("getXmlBytes") val xml_bytes: ByteArray, val uuid: String?) {
    /**
     * A null record gives unitId 0 and an empty byte array, and this path always leaves uuid null.
     */
    constructor(record: DeviceRecord?) : this(record?.unitId ?: 0, record?.garminDeviceXml ?: ByteArray(0), null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as DeviceXmlDto
        return unitId == other.unitId && uuid == other.uuid && xml_bytes.contentEquals(other.xml_bytes)
    }

    override fun hashCode(): Int {
        var result = unitId.hashCode()
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + xml_bytes.contentHashCode()
        return result
    }

    override fun toString(): String =
        "DeviceXmlDto{mUnitId=$unitId, mXmlBytes=${xml_bytes.contentToString()}, mUuid=$uuid}"
}

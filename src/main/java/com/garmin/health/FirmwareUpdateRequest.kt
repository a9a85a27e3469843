/*
 * Holds the device XML and the delta flag for a firmware update; equality and hashing compare the
 * XML by its bytes, not by array identity.
 */
package com.garmin.health

data class FirmwareUpdateRequest(
    val garminDeviceXml: ByteArray,
    val enableDeltas: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FirmwareUpdateRequest

        if (!garminDeviceXml.contentEquals(other.garminDeviceXml)) return false

        return enableDeltas == other.enableDeltas
    }

    override fun hashCode(): Int {
        // Hashing follows equals, so equal bytes and an equal flag give an equal hash.
        var result = garminDeviceXml.contentHashCode()
        result = 31 * result + enableDeltas.hashCode()
        return result
    }
}

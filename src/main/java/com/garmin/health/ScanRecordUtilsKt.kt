package com.garmin.health

import android.bluetooth.le.ScanRecord
import android.os.ParcelUuid

    /** Primary Bluetooth manufacturer ID */
    private const val MANUFACTURER_ID_PRIMARY = 0x87

    /** Secondary Bluetooth manufacturer ID, tried when the primary data is missing or too short */
    private const val MANUFACTURER_ID_SECONDARY = 0x8700

    /** Service UUID used to look up the service data */
    private val SERVICE_UUID = ParcelUuid.fromString("0000FE1F-0000-1000-8000-00805F9B34FB")


    /**
     * Returns the manufacturer ID if present and of correct length provided.
     *
     * @return Manufacturer ID if specified in the advertisement
     */
    fun ScanRecord.getManufacturerId(): Int? {
        // Falls back to the secondary ID whenever the primary entry is absent, not a ByteArray, or
        // holds fewer than the two bytes needed.
        var bytes = manufacturerSpecificData?.get(MANUFACTURER_ID_PRIMARY) as? ByteArray
        if (bytes == null || bytes.size < 2) {
            bytes = manufacturerSpecificData?.get(MANUFACTURER_ID_SECONDARY) as? ByteArray
            if (bytes == null || bytes.size < 2) {
                return null
            }
        }

        // Big-endian: the first byte is the high byte, so bytes 0x12, 0x34 give 0x1234. Masking
        // with 0xFF stops sign extension of negative bytes.
        return ((bytes[0].toInt() and 0xFF) shl 8) or (bytes[1].toInt() and 0xFF)
    }

    /**
     * Returns the service device ID if present and of correct length provided.
     *
     * @return Service device ID if specified in the advertisement
     */
    fun ScanRecord.getServiceDeviceId(): Long? {
        val manufacturerData =
            manufacturerSpecificData?.get(MANUFACTURER_ID_PRIMARY) as? ByteArray
        val serviceData = serviceData?.get(SERVICE_UUID) as? ByteArray

        // Manufacturer data wins when both sources carry a marker byte of 1; service data is only
        // read otherwise.
        val bytes = when {
            manufacturerData != null &&
                    manufacturerData.size >= 7 &&
                    manufacturerData[2].toInt() == 1 ->
                // ID starts at index 3 of length 4
                manufacturerData.sliceArray(3..6)

            serviceData != null &&
                    serviceData.size >= 5 &&
                    serviceData[0].toInt() == 1 ->
                // ID starts at index 1 of length 4
                serviceData.sliceArray(1..4)

            else -> return null
        }

        // Little-endian, unlike the manufacturer ID: bytes 0x01, 0x02, 0x03, 0x04 give 0x04030201.
        // Infix `and` binds looser than `shl`, so each byte is shifted before masking; four bytes
        // never exceed 32 bits, so the Long is never negative.
        return (bytes[0].toLong() and 0xFF) or
                (bytes[1].toLong() and 0xFF shl 8) or
                (bytes[2].toLong() and 0xFF shl 16) or
                (bytes[3].toLong() and 0xFF shl 24)
    }

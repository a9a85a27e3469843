/*
 * Declares storage of paired devices keyed by a numeric device id. deleteDevice reports its
 * outcome through DatabaseOperationCallback instead of a return value.
 */
package com.garmin.health

import java.util.UUID

/**
 * The SDK's store of paired devices: their records, bond data and device XML, as the device
 * database keeps them.
 */
interface DeviceDatabaseDelegate {
    /**
     * Told once a database operation has finished: null on success, else what failed.
     */
    fun interface DatabaseOperationCallback {
        fun onComplete(error: Throwable?)
    }

    fun getDeviceName(deviceId: Long): String?

    fun saveDevice(device: DeviceInfo, buffers: ConnectionBuffers?)

    /**
     * The device XML stored for a device with its uuid, or null when none is stored.
     */
    @Throws(InterruptedException::class)
    fun getDeviceKeys(deviceId: Long): Pair<ByteArray, UUID>?

    @Throws(InterruptedException::class)
    fun updateDeviceKeys(deviceId: Long, ltk: ByteArray?, uuid: UUID): Boolean

    /**
     * Declared to throw InterruptedException, so Java callers must handle an interrupted wait.
     */
    @Throws(InterruptedException::class)
    fun saveXml(deviceId: Long, xml: ByteArray)

    /**
     * Either address or deviceId may be null.
     */
    fun deleteDevice(address: String?, deviceId: Long?, callback: DatabaseOperationCallback)

    /**
     * Looks up by a connection id string rather than the numeric device id.
     */
    fun hasDeviceByAddress(connectionId: String): Boolean

    fun hasDevice(deviceId: Long?): Boolean
}

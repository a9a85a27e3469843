package com.garmin.health

/**
 * Represents a low-level transport layer to write bytes to a device.
 */
interface DeviceTransport {
    /**
     * Returns the timeout to wait for communication to finish. 180 with no unit stated; callers
     * decide how to interpret it.
     */
    val timeout: Long
        get() = 180

    /**
     * Returns whether the transport is ready to send data to the device.
     */
    fun isReady(): Boolean = true

    /**
     * Send the specified request message.
     *
     * @param reqId The identifier of the request to send.
     * @param data The data of the request.
     */
    suspend fun sendRequest(reqId: String, data: Long?)

    /**
     * Send the specified byte buffer to the Device.
     *
     * @param device The remote device which will receive the byte buffer.
     * @param bytes The byte array containing the data.
     */
    suspend fun sendBytes(device: DeviceInfo, bytes: ByteArray?)
}

package com.garmin.health

import java.io.IOException

/**
 * Link to a remote device, used both for one-way sends and for request and response exchanges.
 */
internal interface DataTransport {

    /**
     * Closes the associated connection
     */
    fun close()

    /**
     * Destination Connection ID
     */
    val connection: RequestHeader

    /**
     * Sends data to the remote device
     *
     * @param dstConnection Destination connection
     * @param control       Control byte to be sent to the remote device.
     * @param deviceMsgId   Device Message ID
     * @param data          Data to be sent to the remote device
     */
    fun send(dstConnection: RequestHeader, control: Int, deviceMsgId: MessageType2, data: ByteArray): Boolean

    /**
     * Sends data to the remote device and waits for a response based on the data sent
     *
     * @param request the request to send
     * @return returns the data for the requested result
     */
    @Throws(IOException::class, RequestException::class)
    suspend fun exchange(request: SendMessageTask): ByteArray
}

/*
 * Stores the first 16 bytes of message 5112 in a data store, keyed by device. configure creates
 * the scope and saves the device info, and it must run before onChunk or disconnect use these
 * lateinit fields.
 */
package com.garmin.health

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class OutOfBandPasskeyHandler(
    private val authDelegate: DataStore,
) : SensorRegistry, ByteChunkCallback {
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var deviceInfo: DeviceInfo

    override fun getActiveIds(): Set<Int> = emptySet()

    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) {
        coroutineScope = CoroutineScope(CoroutineName("OutOfBandPasskeyHandler"))
        this.deviceInfo = deviceInfo
        messenger.setHandler(5112, this)
    }

    override fun disconnect(connectionId: String) {
        coroutineScope.cancel("OutOfBandPasskeyHandler closed")
    }

    override fun onChunk(messageId: Int, payload: ByteArray, responder: ByteSink2) {
        // Shorter payloads get LENGTH_ERROR; for longer ones only the first 16 bytes are kept.
        if (payload.size < 16) {
            responder.sendResponse(coroutineScope, MessageType2.LENGTH_ERROR)
            return
        }

        // An invalid device gets status byte 1 and nothing is stored; a valid one gets 0.
        if (!deviceInfo.isValid()) {
            responder.sendResponse(coroutineScope, MessageType2.ACK, byteArrayOf(1))
            return
        }

        responder.sendResponse(coroutineScope, MessageType2.ACK, byteArrayOf(0))
        val model = deviceInfo.model
        val serialNumber = deviceInfo.serialNumber
        // The serial number is the key unless it equals the name, in which case the model is used;
        // a null key skips storing.
        val address = if (deviceInfo.name != serialNumber) serialNumber else model
        address?.let { authDelegate.putBytes(it, payload.copyOfRange(0, 16)) }
    }
}

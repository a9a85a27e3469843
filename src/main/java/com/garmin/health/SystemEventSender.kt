/*
 * Sends system events to a device over the MessageChannel given in configure, which must run first
 * because logger and messenger are lateinit and unset until then. Each send returns the device's
 * status byte and turns IO and rejection errors into SessionException.
 */
package com.garmin.health

import java.io.IOException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SystemEventSender(
    private val hostConfig: Set<Int>,
) : SensorRegistry {
    private lateinit var logger: Logger
    private lateinit var messenger: MessageChannel
    var listener: SyncMessageManager? = null

    override fun configure(
        deviceInfo: DeviceInfo,
        messenger: MessageChannel,
    ) {
        logger =
            LoggerFactory.getLogger(
                GfdiTag.buildTag(
                    "SystemEventSender",
                    this,
                    deviceInfo.name,
                ),
            )
        this.messenger = messenger
    }

    override fun disconnect(connectionId: String) {
        // no-op
    }

    override fun getActiveIds(): Set<Int> = emptySet()

    suspend fun sendSystemEvent(event: SystemEvent): Int {
        try {
            logger.info("Sending System Event ${event.name}")
            // The payload is two bytes: the event code followed by 0.
            val result = messenger.exchange(5030, byteArrayOf(event.code, 0))
            // The first reply byte is read as signed, e.g. 0x01 gives STATUS_PENDING and 0xFF
            // gives -1; an empty reply gives STATUS_ERROR.
            val status = result.firstOrNull()?.toInt() ?: STATUS_ERROR
            return status
        } catch (e: IOException) {
            logger.warn("Failed to send system event: $event", e)
            throw SessionException("Failed to send system event $event", e)
        } catch (e: RequestException) {
            logger.warn("Device rejected system event $event: ${e.status}", e)
            throw SessionException("Device rejected system event $event: ${e.status}", e)
        } finally {
            // Runs whether or not the event was sent successfully
            if (event == SystemEvent.HANDSHAKE_COMPLETE && 3 in hostConfig) {
                // Needs both HANDSHAKE_COMPLETE and 3 in hostConfig; the refresh also follows a
                // SessionException thrown above, before it reaches the caller.
                listener?.refresh()
            }
        }
    }

    companion object {
        const val STATUS_OK = 0
        const val STATUS_PENDING = 1
        const val STATUS_ERROR = -1
    }
}

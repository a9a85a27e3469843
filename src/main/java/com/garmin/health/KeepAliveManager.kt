/*
 * Sends a keep-alive enable request over a channel obtained from a MultiLinkCommunicator and logs
 * the device's replies. A factory registered with ServiceRegistry under FEATURE_ID builds the
 * manager. Its setVolume override then registers the channel asynchronously, attaches
 * KeepAliveResponseHandler and sends the stored interval. sendEnable can be called again later to
 * change the interval, but it sends nothing until registration has set sender.
 */
package com.garmin.health

import android.content.Context

import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class KeepAliveManager private constructor(
    private val communicator: MultiLinkCommunicator,
    private var intervalSeconds: Int
) : AudioController {
    private val scope = CoroutineScope(CoroutineName("KeepAlive"))
    /**
     * Null until registration in setVolume succeeds; a null registration result leaves any earlier
     * sender in place.
     */
    private var sender: FileTransfer4? = null
    override fun setVolume(value: Int) {
        scope.launch {
            try {
                // Suspends until the registration future completes; an exception here or in
                // sendEnable is caught and only logged.
                sender = communicator.register(value, false).await() ?: return@launch
                sender?.addListener(KeepAliveResponseHandler())
                sendEnable(intervalSeconds)
            } catch (ex: Exception) {
                LOG.error("Failed to start KeepAlive", ex)
            }
        }
    }

    suspend fun sendEnable(seconds: Int) {
        // Negative intervals are clamped to zero, and the clamped value is the one remembered in
        // intervalSeconds.
        val sec = if (seconds < 0) 0 else seconds
        this.intervalSeconds = sec
        // Five bytes: the type at index 0, then the interval as a little-endian Int written at
        // absolute index 1, so 30 seconds becomes 01 1E 00 00 00.
        val byteBuffer = ByteBuffer.allocate(5).apply {
            order(ByteOrder.LITTLE_ENDIAN)
            put(TYPE_ENABLE)
            putInt(1, sec)
        }
        val msg = byteBuffer.array()
        LOG.debug("enableKeepAlive:$sec seconds; msg:${HexDump.formatBytes(msg)}")
        sender?.writeBytes(msg)
    }

    override fun release() {
    }

    internal class KeepAliveResponseHandler : DataSink {
        override fun writeBytes(serviceId: Int, data: ByteArray) {
            try {
                // Min size is [response type][status]
                if (data.size < 2) {
                    LOG.warn("Invalid KeepAlive message size:${HexDump.formatBytes(data)}")
                    return
                }
                // An enable response with a non-zero status byte counts as a failed enable; a zero
                // status is success.
                when (data[0]) {
                    TYPE_NONE -> {/*ignore*/}
                    TYPE_ENABLE -> {
                        if (data[1] != TYPE_NONE) {
                            LOG.error("Failed to enable KeepAlive:${HexDump.formatBytes(data)}")
                        }
                    }
                    else -> LOG.warn("Unexpected device KeepAlive request:${HexDump.formatBytes(data)}")
                }
            } catch (ex: Exception) {
                LOG.error("Failed to parse KeepAlive data:${HexDump.formatBytes(data)}", ex)
            }
        }

        override fun writeCount(serviceId: Int) {}
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("KeepAlive")
        const val FEATURE_ID = 0x16
        const val FEATURE_VERSION = 0x19

        private const val TYPE_NONE = 0.toByte()
        private const val TYPE_ENABLE = 1.toByte()
        private const val TYPE_DEVICE_REQUEST = 2.toByte()
        private const val TYPE_DISABLE = TYPE_NONE

        @JvmStatic
        fun registerFeature(keepAliveSeconds: Int) {
            // Binds FEATURE_ID to a factory that captures keepAliveSeconds; each factory call
            // builds a new manager with that interval.
            ServiceRegistry.registerServiceId(FEATURE_ID) { context, featureVersion, communicator ->
                createFeature(keepAliveSeconds, context, featureVersion, communicator)
            }
        }

        private fun createFeature(
            keepAliveSeconds: Int,
            context: Context?,
            featureVersion: Int,
            communicator: MultiLinkCommunicator
        ): AudioController {
            return KeepAliveManager(communicator, keepAliveSeconds)
        }
    }
}

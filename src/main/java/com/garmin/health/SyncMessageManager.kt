/*
 * Answers three incoming message types on a device channel. Each handler checks the payload
 * length, replies ACK or LENGTH_ERROR, and then passes the decoded sync ids to the listener on an
 * internal coroutine. Shared state is syncIds, which the connection payload or a queued download
 * fills, and the idle flag, which requestSync clears and onSyncComplete or onSyncFail sets again.
 * configure must run before any other call because it sets the lateinit fields, and the protobuf
 * path of requestSync needs setProtobufMessenger first. disconnect clears the listener and cancels
 * the scope.
 */
package com.garmin.health

import com.garmin.proto.core.GDICoreUtil
import com.garmin.proto.generated.GDICore
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.google.protobuf.ExtensionRegistryLite

/**
 * Handles sync related requests from a device.
 */
class SyncMessageManager : SensorRegistry, ByteChunkCallback {

    /**
     * These fields are set by configure, or by setProtobufMessenger for protobufMessenger, and
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceInfo: DeviceConnectionInfo
    private lateinit var messenger: MessageChannel
    private lateinit var protobufMessenger: SmartChannel
    private lateinit var logger: Logger
    /**
     * The listener is held atomically so disconnect can clear it while launched coroutines read
     * it, and a null listener means notifications are dropped.
     */
    private val listenerRef = AtomicReference<DeviceCapabilityHandler>()

    private val scope = CoroutineScope(CoroutineName("SyncMessageManager"))

    /**
     * The set of sync ids reported by the device on connection or by a queued download message
     */
    private val syncIds = AtomicReference<Set<Int>?>()

    /**
     * Atomic flag indicates that no sync is currently in progress
     */
    private val idle = AtomicBoolean(true)

    /**
     * For the two listed product numbers, missing ids become an empty set so a notification still
     * goes out. Otherwise it returns quietly when no ids are stored, and it also skips the
     * listener when originalConfiguration contains 4.
     */
    private fun resyncIfNeeded() {
        // These product numbers fall back to an empty set of sync ids when none were reported
        if (deviceInfo.productNumber == 3307 || deviceInfo.productNumber == 3192) {
            // It fills the ids only when they are absent, so ids the device reported are kept.
            if (syncIds.get() == null) {
                syncIds.set(emptySet())
            }
        }
        val syncTypes = syncIds.get() ?: return
        if (!deviceInfo.originalConfiguration.contains(4)) {
            notifyListener(NotificationVisibility.VISIBLE_AS_NEEDED, syncTypes, null)
        }
    }

    /**
     * Notifies the device it can sync if it has files ready to transmit
     */
    fun refresh() {
        resyncIfNeeded()
    }

    /**
     * Sends a sync complete system event. Also updates the idle tracker
     */
    fun onSyncComplete() {
        sendSystemEvent(SystemEvent.SYNC_COMPLETE)
        // The event is only launched here, so idle is true again before the event has actually
        // been sent.
        idle.set(true)
    }

    /**
     * Sends a sync failed system event. Also updates the idle tracker
     */
    fun onSyncFail() {
        sendSystemEvent(SystemEvent.SYNC_FAIL)
        idle.set(true)
    }

    private fun handleQueuedDownload(payload: ByteArray, channel: ByteSink2) {
        // The first byte is an unsigned mask length, and masking with 0xFF maps a byte of -1 to
        // 255. An empty payload gives -1.
        val length = payload.firstOrNull()?.toInt()?.and(0xFF) ?: -1
        // The payload needs the length byte plus that many mask bytes, so a length of 2 needs at
        // least 3 bytes.
        if (length == -1 || payload.size < (length + 1)) {
            logger.warn("Invalid queued download payload")
            channel.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }

        // Unlike the other ACKs, this one carries a single zero byte.
        channel.sendResponse(scope, MessageType2.ACK, byteArrayOf(0))

        // It replaces any stored ids with the ones in this message.
        storeSyncIds(payload)
        val syncTypes = syncIds.get() ?: return
        notifyListener(NotificationVisibility.VISIBLE_AS_NEEDED, syncTypes, null)
    }

    private fun handleSyncRequest(payload: ByteArray, channel: ByteSink2) {
        // The layout is byte 0 for the option, byte 1 for the mask length, and the mask from byte
        // 2. A mask length of 3 needs 5 bytes, and checking size < 2 first keeps readUByte(1) in
        // range.
        if (payload.size < 2 || payload.size < payload.readUByte(1) + 2) {
            logger.warn("Invalid sync request payload")
            channel.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }

        val visibility = when (payload.readUByte(0)) {
            0 -> NotificationVisibility.MANUAL
            1 -> NotificationVisibility.INVISIBLE
            2 -> NotificationVisibility.VISIBLE_AS_NEEDED
            else -> {
                logger.warn("Unknown sync option: ${payload.readUByte(0)}")
                NotificationVisibility.VISIBLE_AS_NEEDED
            }
        }

        val syncTypes = decodeBitmask(payload, 2, payload.readUByte(1))
        // These ids go only to the listener and are not stored in syncIds.
        channel.sendResponse(scope, MessageType2.ACK)

        notifyListener(visibility, syncTypes, null)
    }

    /**
     * Sets the listener for sync events. The listener is invoked from an internal coroutine.
     */
    fun setListener(listener: DeviceCapabilityHandler) = listenerRef.set(listener)

    /**
     * Returns the sync ids last reported by the device, or null if none were received.
     */
    fun getSyncIds() = syncIds.get()

    override fun getActiveIds(): Set<Int> {
        return setOf()
    }

    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) {
        // Any other DeviceInfo type throws IllegalStateException.
        check(deviceInfo is DeviceConnectionInfo) { "Expected GfdiDeviceInfo" }
        logger = LoggerFactory.getLogger(GfdiTag.buildTag("SyncMessageManager", this, deviceInfo.name))

        this.deviceInfo = deviceInfo

        this.messenger = messenger
        // The same three numbers are dispatched in onChunk, so the two places must stay in step.
        messenger.setHandler(5009, this)
        messenger.setHandler(5027, this)
        messenger.setHandler(5037, this)

        // A connection payload seeds syncIds in the queued-download layout, a length byte followed
        // by the mask.
        deviceInfo.payload?.let {
            storeSyncIds(it)
        }
    }

    private fun storeSyncIds(payload: ByteArray) {
        val length = payload.readUByte(0)
        val ids = decodeBitmask(payload, 1, length)
        syncIds.set(ids)
    }

    fun setProtobufMessenger(messenger: SmartChannel, extensionRegistry: ExtensionRegistryLite) {
        this.protobufMessenger = messenger
        GDICoreUtil.registerExtensions(extensionRegistry)
    }

    override fun disconnect(connectionId: String) {
        // The listener is cleared first, so notifications that are still pending find no listener.
        listenerRef.set(null)
        scope.cancel("SyncMessageManager closed")
    }

    /**
     * Request the device start a sync
     *
     * @param useThisConnection Specifies if the device should use this connection to sync
     */
    @Throws(ConnectionException::class)
    suspend fun requestSync(useThisConnection: Boolean = false): GDICore.SyncResponse.ResponseStatus? {
        // The !! throws NullPointerException when supportedProfiles is null. Without profile 5,
        // the request is served by system events or a local notification instead of protobuf.
        if (!deviceInfo.supportedProfiles!!.contains(5)) {
            if (deviceInfo.originalConfiguration.contains(4)) {
                sendSystemEvent(SystemEvent.HOST_DID_ENTER_FOREGROUND)
            } else {
                // Only one caller can move idle from true to false, and later callers get
                // UNKNOWN_RESPONSE_STATUS until onSyncComplete or onSyncFail runs.
                if (!idle.compareAndSet(true, false)) {
                    return GDICore.SyncResponse.ResponseStatus.UNKNOWN_RESPONSE_STATUS
                }
                resyncIfNeeded()
            }
            // OK is returned without waiting for any reply from the device.
            return GDICore.SyncResponse.ResponseStatus.OK
        }
        // If setting the flag throws, the request is sent without it.
        val requestBuilder = try {
            GDICore.SyncRequest.newBuilder().setUseThisConnection(useThisConnection)
        } catch (e: Throwable) {
            logger.warn("Failed to set UseThisConnection property on Sync request : ${e.message}")
            GDICore.SyncRequest.newBuilder()
        }
        val request = GDICoreUtil.createSmart(GDICore.CoreService.newBuilder().setSyncRequest(requestBuilder))
        // Only ProtobufException is wrapped, and other exceptions reach the caller as they are.
        val response = try {
            protobufMessenger.sendRequest(request)
        } catch (e: ProtobufException) {
            throw ConnectionException("Failed to send sync now request", e)
        }

        // A missing service, sync response or status each end in a ConnectionException.
        return GDICoreUtil.getService(response)
                ?.takeIf { it.hasSyncResponse() }
                ?.syncResponse?.takeIf { it.hasStatus() }
                ?.status ?: throw ConnectionException("Device did not return a status")
    }

    /**
     * Sends a system event to the device
     */
    private fun sendSystemEvent(event: SystemEvent) {
        scope.launchSupervised {
            try {
                // The payload is the event code followed by a zero byte, and the reply from
                // exchange is ignored.
                val payload = byteArrayOf(event.code, 0)
                messenger.exchange(5030, payload)
            } catch (e: IOException) {
                // Failures are only logged, and the caller is never told.
                logger.warn("Failed to send $event system event", e)
            } catch (e: RequestException) {
                logger.warn("Failed to send $event system event", e)
            }
        }
    }

    override fun onChunk(messageType: Int, payload: ByteArray, responder: ByteSink2) {
        when (messageType) {
            5009 -> {
                handleFileReady(payload, responder)
            }
            5027 -> {
                handleQueuedDownload(payload, responder)
            }
            5037 -> {
                handleSyncRequest(payload, responder)
            }
            else -> {
                logger.error("Invalid message type: $messageType")
            }
        }
    }

    private fun handleFileReady(payload: ByteArray, responseSink: ByteSink2) {
        // Needs a fixed 16-byte layout: bytes 0-1 data type (LE), 2 subtype, 3-5 media id
        // (copyOfRange excludes 6), 7 flags, 8-11 size (LE), 12-15 timestamp (LE).
        if (payload.size < 16) {
            logger.warn("Invalid file ready payload")
            responseSink.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }

        val dataType = payload.readUInt16Le(0)
        val subtypeId = payload.readUByte(2)
        val subtypeMediaId = payload.copyOfRange(3, 6)

        // Byte 6 is read but not used
        payload.readUByte(6)
        val flags = AccessFlags.flagsFromMask(payload.readUByte(7))

        val fileSize = payload.readUInt32Le(8).toInt()

        val timestamp = payload.readUInt32Le(12)

        val metadata = EntryHeader(dataType, subtypeId, subtypeMediaId, flags, fileSize, timestamp, null)

        responseSink.sendResponse(scope, MessageType2.ACK)
        // With no stored ids, the listener still gets a MANUAL notification with an empty set.
        val syncTypes = syncIds.get() ?: setOf()
        notifyListener(NotificationVisibility.MANUAL, syncTypes, metadata)
    }

    private fun notifyListener(visibility: NotificationVisibility, syncTypes: Set<Int>,
                               metadata: EntryHeader?) {
        // Each notification runs in its own launched coroutine, and an exception from the listener
        // is logged instead of reaching the message handler.
        scope.launchSupervised {
            try {
                listenerRef.get()?.handle(deviceInfo, visibility, syncTypes, metadata)
            } catch (e: Exception) {
                logger.error("Exception calling SyncMessageListener", e)
            }
        }
    }

    /**
     * Decodes [length] bytes starting at [offset] as a bitmask and returns the indices of the set bits.
     */
    fun decodeBitmask(byteArray: ByteArray, offset: Int, length: Int): Set<Int> {
        // Bits are read low bit first. Bytes [0x05, 0x80] give {0, 2} from byte 0 and 7 + 8 = 15
        // from byte 1, so {0, 2, 15}. A length of 0 gives an empty set.
        val input = mutableSetOf<Int>()
        for (byteIndex in 0 until length) {
            // One single byte of the id list contains up to 8 distinct ids
            val byteToRead = byteArray.readUByte(offset + byteIndex)
            for (bitIndex in 0 until 8) {
                // The infix shl and and bind tighter than !=, so this tests ((1 shl bitIndex) and
                // byteToRead) != 0.
                if ((1 shl bitIndex) and byteToRead != 0) {
                    val fileType = bitIndex + byteIndex * 8
                    input.add(fileType)
                }
            }
        }
        return input
    }
}

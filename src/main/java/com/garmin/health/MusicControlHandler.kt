/*
 * Connects device music messages with MusicManager. configure keeps the channel and registers this
 * object for the control and capability ids. onChunk then runs each message's handler as its own
 * coroutine on a supervisor scope, so one failed handler does not cancel the others. Because
 * messenger is lateinit, sendMediaEntityUpdates needs configure to have run first, and coroutines
 * launched after disconnect cancels the scope never start.
 */
package com.garmin.health

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MusicControlHandler(private val profile: DeviceInfo) : SensorRegistry, ByteChunkCallback {
    private lateinit var messenger: MessageChannel
    private val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + CoroutineName("MusicDataHandler")
    )

    override fun getActiveIds(): Set<Int> = setOf(7, 52)

    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) {
        this.messenger = messenger
        messenger.setHandler(MUSIC_CAPABILITIES, this)
        messenger.setHandler(MUSIC_CONTROL_MESSAGE, this)
    }

    override fun disconnect(connectionId: String) {
        scope.cancel("MusicDataHandler closed")
    }

    /**
     * Ids other than the two constants are ignored and get no reply.
     */
    override fun onChunk(messageId: Int, payload: ByteArray, responder: ByteSink2) {
        when (messageId) {
            MUSIC_CONTROL_MESSAGE -> handleControlMessage(payload, responder)
            MUSIC_CAPABILITIES -> handleCapabilities(payload, responder)
        }
    }

    /**
     * An empty payload gets LENGTH_ERROR and no command is dispatched. Any exception, including
     * one from MediaCommand.fromId, is logged rather than thrown, and onChunk discards the
     * returned Job.
     */
    fun handleControlMessage(payload: ByteArray, responder: ByteSink2) = scope.launch {
        try {
            val command = payload.firstOrNull()
            Log.debug("MusicDataHandler.onMusicControlMessageReceived -> command: $command")
            if (payload.isEmpty()) {
                responder.write(MessageType2.LENGTH_ERROR)
                return@launch
            }
            // The ACK goes out before dispatch, so the device is acknowledged even if dispatching
            // fails.
            responder.write(MessageType2.ACK)
            MusicManager.getInstance().dispatchCommand(MediaCommand.fromId(payload[0]))
        } catch (e: Exception) {
            Log.logError("MusicDataHandler.onMusicControlMessageReceived", e)
        }
    }

    fun handleCapabilities(payload: ByteArray, responder: ByteSink2) = scope.launch {
        try {
            Log.debug("MusicDataHandler.onMusicControlCapabilitiesReceived -> capability flags: ${payload.firstOrNull()}")
            // A missing flags byte falls back to a non-zero value, so an empty payload still
            // subscribes.
            val flags = if (payload.isNotEmpty()) payload[0].toInt() else 0x7F
            val entityUpdatesMask = 0x05.toByte()
            val supportedKeys = byteArrayOf(
                MediaCommand.TOGGLE_PLAY_PAUSE.id,
                MediaCommand.SKIP_TO_NEXT_ITEM.id,
                MediaCommand.SKIP_TO_PREVIOUS_ITEM.id,
                MediaCommand.VOLUME_UP.id,
                MediaCommand.VOLUME_DOWN.id
            )
            // The reply is the mask followed by the five key ids.
            val response = ByteArrayOutputStream()
            response.writeUByte(entityUpdatesMask.toInt())
            response.write(supportedKeys)
            responder.write(MessageType2.ACK, response.toByteArray())
            // A blank device name ends the coroutine after the ACK, leaving subscriptions
            // unchanged.
            val identifier = profile.name.takeIf { it.isNotEmpty() } ?: return@launch
            // Zero unsubscribes. Any other byte, negative ones included, subscribes with a new
            // listener that wraps this handler.
            if (flags != 0) {
                MusicManager.getInstance()
                    .subscribeDevice(identifier, flags.toByte(), EntityUpdateListener(this@MusicControlHandler))
            } else {
                MusicManager.getInstance().unsubscribeDevice(identifier)
            }
        } catch (e: Exception) {
            Log.logError("MusicDataHandler.onMusicControlCapabilitiesReceived", e)
        }
    }

    /**
     * Each update is framed as a single length byte followed by its bytes. The buffer is built on
     * the calling thread before the send is launched, and an empty list sends an empty payload.
     */
    fun sendMediaEntityUpdates(entityUpdates: List<EntityAttributeMessage>) {
        val stream = ByteArrayOutputStream()
        for (update in entityUpdates) {
            val bytes = update.toByteArray()
            stream.write(bytes.size)
            stream.write(bytes)
        }
        scope.launch {
            try {
                val response = stream.toByteArray()
                messenger.exchange(MEDIA_ENTITY_UPDATE, response)
                Log.debug("MusicDataHandler.sendMediaEntityUpdate -> sent entity update(s), size: ${response.size} byte(s), payload: ${HexDump.formatBytes(response)}")
            } catch (e: Exception) {
                Log.logError("MusicDataHandler.sendMediaEntityUpdate", e)
            }
        }
    }

    companion object {
        const val MUSIC_CONTROL_MESSAGE = 0x13B1
        const val MUSIC_CAPABILITIES = 0x13B2
        const val MEDIA_ENTITY_UPDATE = 0x13B9
    }
}

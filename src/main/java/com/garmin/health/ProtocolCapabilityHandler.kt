/*
 * Answers session queries with a fixed set of supported command ids, and keeps the latest sync
 * message manager as a replaceable listener that disconnect clears.
 */
package com.garmin.health

import java.util.concurrent.atomic.AtomicReference

/**
 * GFDI handler of a session that holds the commands the host supports for the device and the
 * session's sync message manager, which GfdiDeviceSession hands it as its listener.
 */
internal class ProtocolCapabilityHandler(private val commands: Set<Int>) : SensorRegistry {

    /**
     * AtomicReference lets setListener and disconnect run on different threads; it holds null
     * before the first setListener and after any disconnect.
     */
    private val listenerRef = AtomicReference<SyncMessageManager?>()

    /**
     * Each call replaces the previous listener.
     */
    fun setListener(listener: SyncMessageManager) {
        listenerRef.set(listener)
    }

    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) {
    }

    /**
     * Returns the constructor's set itself rather than a copy.
     */
    override fun getActiveIds(): Set<Int> = commands

    override fun disconnect(connectionId: String) {
        listenerRef.set(null)
    }
}

package com.garmin.health

import android.content.Context
import android.content.Intent
import org.slf4j.LoggerFactory

/**
 * Provides callback methods that are used to configure the sync service for file transfer.
 */
interface SyncServiceConfigCallback {
    /**
     * Starts the sync service for File Transfer.
     *
     * @param context a [Context] which can be used to start a service.
     */
    fun startSyncService(context: Context) {
        try {
            // Looked up by name at runtime, so a missing class is logged rather than failing at
            // compile or load time.
            val fileTransferService = Class.forName("com.garmin.android.deviceinterface.GdiService")
            val fileTransferIntent = Intent(context, fileTransferService)
            // Delegates to startService so implementers choose how the service is actually
            // started.
            startService(context, fileTransferIntent)
        } catch (e: ClassNotFoundException) {
            LoggerFactory.getLogger("SYNC#SyncServiceConfigCallback").error(
                "Failed to start GdiService", e
            )
        }
    }

    /**
     * Starts a service with the given [Intent]. See [Context.startService] for more
     * details.
     *
     * @param context a [Context] which can be used to start a service.
     * @param fileTransferIntent an [Intent] describing the service to start.
     */
    fun startService(context: Context, fileTransferIntent: Intent)

    /**
     * Returns true if the service with the given id is already running. Returns false by default.
     *
     * @param serviceId the id of the service.
     */
    fun isServiceRunning(serviceId: Int): Boolean {
        // Implementations that cannot check always report not running.
        return false
    }
}

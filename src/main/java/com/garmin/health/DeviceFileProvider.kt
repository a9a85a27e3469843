/*
 * Supplies the app-specific parts of device file sync: a SyncItem per FileItem, the File to write
 * under a directory and name, and foreground and background AbstractSyncTask lists built with a
 * DeviceSyncHandler2. It also offers initialize and reset hooks.
 */
package com.garmin.health

import android.content.Context
import com.garmin.android.lib.connectdevicesync.AbstractSyncTask
import com.garmin.device.datatypes.DeviceProfile
import java.io.File

/**
 * Every member has a default, so implementers override only the hooks they need.
 */
interface DeviceFileProvider {
    /**
     * Factory method to create the sync item for a request
     */
    fun createSyncItem(item: FileItem): SyncItem? {
        // With this default, no FileItem gets a sync item.
        return null
    }

    /**
     * Factory method to create the file for a sync item
     */
    fun getFile(
        fileDir: String,
        fileName: String,
        profile: DeviceProfile?,
        item: FileItem
    ): File? {
        // The profile may be null; this default ignores every argument.
        return null
    }

    /**
     * Sync tasks to run; none by default
     */
    fun getSyncTasks(context: Context, gdiProxy: DeviceSyncHandler2): List<AbstractSyncTask>? = null

    /**
     * Background sync tasks; none by default
     */
    fun getBackgroundSyncTasks(context: Context, gdiProxy: DeviceSyncHandler2): List<AbstractSyncTask>? =
        null

    /**
     * Initialization hook; does nothing by default
     */
    fun initialize(context: Context) {
    }

    /**
     * Reset hook; does nothing by default.
     */
    fun reset() {
    }
}

/*
 * Routes golf swing files to special handling and leaves every other file to the parent
 * DeviceFileProvider. initialize creates the GolfSwingServerUploadStrategy that createSyncItem
 * returns for golf swing files, and reset clears its staging directory and drops it. getFile picks
 * an enabled or disabled ToggleableFile for golf swing files, based on the device profile
 * features.
 */
package com.garmin.health

import android.content.Context
import com.garmin.device.datatypes.DeviceProfile
import java.io.File

abstract class AbstractDeviceFileProvider : DeviceFileProvider {
    /**
     * Null before initialize and after reset, so createSyncItem then returns null for golf swing
     * files.
     */
    private var storage: GolfSwingServerUploadStrategy? = null

    private fun isGolfSwingType(b: Byte): Boolean {
        return b == DeviceTypeCode.GOLF_SWING.code.toByte()
    }

    private fun isGolfSwingTypeShort(b: Byte): Boolean {
        return DeviceTypeCode.GOLF_SWING.code == b.toShort()
    }

    private fun hasFeature30(profile: DeviceProfile?): Boolean {
        return profile?.features?.contains(30) ?: false
    }

    private fun hasFeature31(profile: DeviceProfile?): Boolean {
        return profile?.features?.contains(31) ?: false
    }

    override fun initialize(context: Context) {
        super.initialize(context)

        storage = GolfSwingServerUploadStrategy(context)
    }

    override fun createSyncItem(file: FileItem): SyncItem? {
        return when (isGolfSwingType(file.fileDataType)) {
            true -> storage
            else -> super.createSyncItem(file)
        }
    }

    override fun getFile(
        fileDir: String,
        fileName: String,
        deviceProfile: DeviceProfile?,
        file: FileItem
    ): File? {
        return when (isGolfSwingType(file.fileDataType)) {
            // Feature 30 is checked before 31, so a profile with both gets an enabled file; a null
            // profile falls through to the parent getFile.
            true -> when {
                hasFeature30(deviceProfile) -> ToggleableFile(fileDir, fileName).apply {
                    enable()
                }
                hasFeature31(deviceProfile) -> ToggleableFile(fileDir, fileName).apply {
                    disable()
                }
                else -> super.getFile(fileDir, fileName, deviceProfile, file)
            }
            else -> super.getFile(fileDir, fileName, deviceProfile, file)
        }
    }

    override fun reset() {
        super.reset()

        // The staging directory is cleared before the strategy is dropped.
        storage?.clearStagingDir()
        storage = null
    }

    abstract fun createDeviceHandler(): DataItemListSource
}

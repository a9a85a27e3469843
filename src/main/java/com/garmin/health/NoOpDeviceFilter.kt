/*
 * Sync query callback that allows auto-upload for every device profile and never supplies a user
 * key, since resolveUserPk and getOptionalUserPk both return null.
 */
package com.garmin.health

import android.content.Context
import android.content.pm.PackageManager
import com.garmin.device.datatypes.DeviceProfile

class NoOpDeviceFilter : SyncQueryCallback() {

    override fun shouldAutoUpload(profile: DeviceProfile): Boolean {
        return true
    }

    override fun resolveUserPk(userPk: Long): Long? {
        return null
    }

    override fun getOptionalUserPk(): Long? {
        return null
    }

    companion object {
        /**
         * Reads a boolean stored under the com.garmin.health. prefix in the manifest meta-data;
         * any exception, including the one raised when no meta-data bundle exists, yields
         * defaultValue.
         */
        private fun readMetaFlag(context: Context, name: String, defaultValue: Boolean): Boolean {
            return try {
                val bundle = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                ).metaData
                bundle.getBoolean("com.garmin.health.$name", defaultValue)
            } catch (e: java.lang.Exception) {
                defaultValue
            }
        }
    }
}

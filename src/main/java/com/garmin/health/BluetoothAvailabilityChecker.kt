/*
 * Decides whether Bluetooth can be used right now by checking permissions first and then whether
 * the adapter is on, and returns the first problem it finds as a PermissionStatus.
 */
package com.garmin.health

import android.content.Context
import android.os.Build
import org.slf4j.Logger

/**
 * Utility to check if bluetooth is available on the current android version
 */

object BluetoothAvailabilityChecker  {

    /**
     * The version is read once on first use and then reused by every version check and log message
     * below.
     */
    private val sdkVersion: Int by lazy { BluetoothPermissions.getSdkVersion() }

    /**
     * Returns why bluetooth is unavailable, or null if it is available
     */
    fun checkBluetoothAvailability(logger: Logger?, context: Context): PermissionStatus? {

        when {
            // When isAndroid12OrLater holds, only the Bluetooth permissions are checked and the
            // location branch is skipped.
            BluetoothPermissions.isAndroid12OrLater() -> {
                if (!BluetoothPermissions.hasBluetoothPermissions(context)) {
                    logger?.warn("one or both of permissions 'BLUETOOTH_SCAN', 'BLUETOOTH_CONNECT' not granted. Android: $sdkVersion")
                    return PermissionStatus.BLUETOOTH_NO_PERMISSION
                }
            }
            else -> {
                if (!BluetoothPermissions.hasLocationPermission(context)) {
                    // This only picks the name used in the log message, while
                    // hasLocationPermission does the actual check; for example sdkVersion 29 (Q)
                    // logs ACCESS_FINE_LOCATION and 28 logs ACCESS_COARSE_LOCATION.
                    val permName = if (sdkVersion >= Build.VERSION_CODES.Q) {
                        "ACCESS_FINE_LOCATION"
                    } else {
                        "ACCESS_COARSE_LOCATION"
                    }
                    logger?.warn("permission $permName not granted. Android: $sdkVersion")
                    return PermissionStatus.LOCATION_NO_PERMISSION
                } else if (sdkVersion >= Build.VERSION_CODES.M && !BluetoothPermissions.isLocationEnabled(context)) {
                    logger?.warn("location not enabled. Android: $sdkVersion")
                    return PermissionStatus.LOCATION_NOT_ENABLED
                }
            }
        }
        // This is reached only after the permission checks pass, so a missing permission is
        // reported ahead of Bluetooth being off.
        if (!BluetoothPermissions.isBluetoothEnabled()) {
            logger?.warn("BT not enabled. Android: $sdkVersion")
            return PermissionStatus.BLUETOOTH_NOT_ENABLED
        }
        return null
    }
}

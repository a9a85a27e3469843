/*
 * Decides whether a Bluetooth scan should run by checking runtime permissions and the system
 * location setting against a table keyed by Android API level. shouldScan first checks the
 * bond-state permissions (first array of the pair) before reading the device's bond state, then
 * checks the scan permissions (second array). Both checks go through checkPermissions, which
 * handles the location marker, fine location and plain permission strings. logTag is shared state:
 * shouldScan sets it and logNotGranted puts it at the front of each warning.
 */
package com.garmin.health

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.BLUETOOTH_ADMIN
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import org.slf4j.Logger

/**
 * bluetoothDevice may be null, meaning no known device; debugLogging only gates the "not granted"
 * warnings, not the error logged when the location setting is missing.
 */
class BluetoothPermissionChecker(private val ctx: Context, val bluetoothDevice: BluetoothDevice?, val logger: Logger?, private val debugLogging: Boolean = true) {

    @Suppress("UnusedPrivateMember")
    private enum class Operation2 {
        GET_BOND_STATE,
        SCAN,
    }

    /**
     * Only shouldScan assigns this, so warnings from other entry points show "null" or the last
     * tag set.
     */
    private var logTag: String? = null // cache the calling function's name

    /**
     * Any API level without a key, older or newer, falls back to the last entry; mapOf keeps
     * insertion order, so that entry is S. For example, on API 34 this yields [BLUETOOTH_SCAN].
     */
    val scanPermissions
        get() = PERMISSIONS_BY_API_LEVEL[Build.VERSION.SDK_INT]?.second ?: PERMISSIONS_BY_API_LEVEL.entries.last().value.second

    /**
     * Permissions that must pass before bondState is read; same fallback to the S entry as
     * scanPermissions.
     */
    private val requiredPermissions
        get() = PERMISSIONS_BY_API_LEVEL[Build.VERSION.SDK_INT]?.first ?: PERMISSIONS_BY_API_LEVEL.entries.last().value.first

    /**
     * Passes when coarse or fine location is granted and location mode is not off; a missing
     * permission logs once and skips the setting check.
     */
    private val locationPermissionGranted: Boolean get() {
        return if (!hasLocationPermission()) {
            logNotGranted("not granted, at least one of [$ACCESS_COARSE_LOCATION], [$ACCESS_FINE_LOCATION]")
            false
        } else {
            isLocationModeOn
        }
    }

    fun hasCoarseLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(ctx, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * hasFineLocationPermission || hasCoarseLocationPermission
     */
    fun hasLocationPermission(): Boolean = hasFineLocationPermission() || hasCoarseLocationPermission()

    @SuppressLint("InlinedApi") // ACCESS_FINE_LOCATION is identical to android.Manifest.permission.ACCESS_FINE_LOCATION.
    fun hasFineLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(ctx, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * check that [Settings.Secure.LOCATION_MODE] != 0
     */
    val isLocationModeOn: Boolean
        get() {
            // Starts false so that a missing setting counts as location off.
            var locationModeOn = false
            try {
                val locationMode = Settings.Secure.getInt(
                    ctx.contentResolver,
                    Settings.Secure.LOCATION_MODE
                )
                locationModeOn = locationMode != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                // Falls back to printing the stack trace when no logger was supplied.
                logger?.error("isLocationModeOn", e) ?: e.printStackTrace()
            }
            if (!locationModeOn) {
                logNotGranted("location not enabled")
            }
            return locationModeOn
        }

    /**
     * Returns false for a bonded device; otherwise true only when scan permissions pass and the
     * device is null or of unknown type. Example: an unbonded device of type LE with all
     * permissions granted gives false.
     */
    fun shouldScan(): Boolean {
        logTag = "shouldScan"
        // The permission check comes before bondState, so bondState is never read without the
        // bond-state permissions.
        if (bluetoothDevice != null && checkOperationPermission(Operation2.GET_BOND_STATE)
            && BluetoothDevice.BOND_BONDED == bluetoothDevice.bondState) {
            return false
        }
        return if (checkOperationPermission(Operation2.SCAN)) {
            bluetoothDevice == null || bluetoothDevice.type == BluetoothDevice.DEVICE_TYPE_UNKNOWN
        } else {
            false
        }
    }

    private fun checkOperationPermission(operation: Operation2): Boolean {
        return when (operation) {
            Operation2.GET_BOND_STATE -> checkPermissions(operation, requiredPermissions)
            Operation2.SCAN -> checkPermissions(operation, scanPermissions)
        }
    }

    private fun logNotGranted(msg: String) {
        if (debugLogging) {
            logger?.warn("$logTag: Android API ${Build.VERSION.SDK_INT}, $msg")
        }
    }

    @SuppressLint("InlinedApi")
    private fun checkPermissions(operation: Operation2, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            val granted = when (permission) {
                // The marker is handled here so that it never reaches checkSelfPermission.
                LOCATION_PERMISSION_MARKER -> locationPermissionGranted
                ACCESS_FINE_LOCATION -> {
                    if (!hasFineLocationPermission()) {
                        logNotGranted("not granted [$permission] to perform $operation")
                        return false
                    } else {
                        return isLocationModeOn
                    }
                }

                else -> {
                    // permission is a string
                    val permissionResult = ContextCompat.checkSelfPermission(ctx, permission) ==
                            PackageManager.PERMISSION_GRANTED
                    if (!permissionResult) {
                        logNotGranted("not granted [$permission] to perform $operation")
                    }
                    permissionResult
                }
            }
            if (!granted) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Each pair holds bond-state permissions first and scan permissions second. M through P
         * scan with the coarse-or-fine marker, Q and R require fine location, and S replaces both
         * with BLUETOOTH_CONNECT and BLUETOOTH_SCAN.
         */
        @Suppress("DEPRECATION")
        val PERMISSIONS_BY_API_LEVEL = mapOf(

            Build.VERSION_CODES.LOLLIPOP to Pair(
                arrayOf(
                    BLUETOOTH,
                ),
                arrayOf(
                    BLUETOOTH_ADMIN,
                ),
            ),

            Build.VERSION_CODES.LOLLIPOP_MR1 to Pair(
                arrayOf(
                    BLUETOOTH,
                ),
                arrayOf(
                    BLUETOOTH_ADMIN,
                ),
            ),

            Build.VERSION_CODES.M to Pair(
                arrayOf(
                    BLUETOOTH,
                ),
                arrayOf(
                    BLUETOOTH_ADMIN,
                    LOCATION_PERMISSION_MARKER,
                ),
            ),

            Build.VERSION_CODES.N to Pair(
                arrayOf(
                    BLUETOOTH,
                ),
                arrayOf(
                    BLUETOOTH_ADMIN,
                    LOCATION_PERMISSION_MARKER,
                ),
            ),

            Build.VERSION_CODES.N_MR1 to Pair(
                arrayOf(
                    BLUETOOTH,
                ),
                arrayOf(
                    BLUETOOTH_ADMIN,
                    LOCATION_PERMISSION_MARKER,
                ),
            ),

            Build.VERSION_CODES.O to Pair(
                arrayOf(
                    BLUETOOTH,
                ),
                arrayOf(
                    BLUETOOTH_ADMIN,
                    LOCATION_PERMISSION_MARKER,
                ),
            ),

            Build.VERSION_CODES.O_MR1 to Pair(
                arrayOf(
                    BLUETOOTH,
                ),
                arrayOf(
                    BLUETOOTH_ADMIN,
                    LOCATION_PERMISSION_MARKER,
                ),
            ),

            Build.VERSION_CODES.P to Pair(
                arrayOf(
                    BLUETOOTH,
                ),
                arrayOf(
                    BLUETOOTH_ADMIN,
                    LOCATION_PERMISSION_MARKER,
                ),
            ),

            Build.VERSION_CODES.Q to Pair(
                arrayOf(
                    BLUETOOTH,
                ),
                arrayOf(
                    BLUETOOTH_ADMIN,
                    ACCESS_FINE_LOCATION,
                ),
            ),

            Build.VERSION_CODES.R to Pair(
                arrayOf(
                    BLUETOOTH,
                ),
                arrayOf(
                    BLUETOOTH_ADMIN,
                    ACCESS_FINE_LOCATION,
                ),
            ),

            Build.VERSION_CODES.S to Pair(
                arrayOf(
                    BLUETOOTH_CONNECT,
                ),
                arrayOf(
                    BLUETOOTH_SCAN,
                ),
            ),
        )

        /**
         * Not an Android permission name; checkPermissions maps it to locationPermissionGranted.
         */
        const val LOCATION_PERMISSION_MARKER = "LOCATION_COARSE_OR_FINE"
    }
}

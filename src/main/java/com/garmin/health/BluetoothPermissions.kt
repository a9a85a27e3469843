package com.garmin.health

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat

/**
 * Utility class for managing Bluetooth and Location permissions on Android devices.
 * Handles permission checking, requesting, and settings navigation for Bluetooth connectivity.
 */
object BluetoothPermissions {
    /**
     * Checks if Bluetooth permissions are granted.
     * @param context The Android context
     * @return true if both Bluetooth Scan and Connect permissions are granted
     */
    fun hasBluetoothPermissions(context: Context): Boolean =
        ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED

    /**
     * Requests Bluetooth permissions.
     */

    private fun requestBluetoothPermissions(context: AppHost, requestCode: Int?) {
        // Scan and connect are requested together, so a single result callback covers both.
        context.requestPermissions(
            requestCode = requestCode,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    /**
     * Checks if Bluetooth is enabled on the device.
     */
    fun isBluetoothEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false

    /**
     * Requests to enable Bluetooth.
     */
    fun requestBluetoothEnable(context: AppHost, requestCode: Int?) {
        context.startActivity2(
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
            requestCode
        )
    }

    /**
     * Shows a dialog requesting user to enable Bluetooth.
     * @param context The Android context
     * @param message The dialog message
     * @param positiveButton The positive button text
     * @param negativeButton The negative button text
     * @param onNegative Optional callback for negative button click
     * @param requestCode Optional request code for the started activity
     */
    fun showBluetoothEnableDialog(
        context: AppHost,
        message: String,
        positiveButton: String,
        negativeButton: String,
        requestCode: Int?,
        onNegative: (() -> Unit)? = null
    ) {
        // With cancelation turned off, the dialog closes only through one of its two buttons. The
        // negative callback is optional and may be null.
        AlertDialog.Builder(context.context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButton) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the enable request starts, so it never stays
                // behind the system prompt.
                requestBluetoothEnable(context, requestCode)
            }
            .setNegativeButton(negativeButton) { dialog, _ ->
                dialog.dismiss()
                onNegative?.invoke()
            }
            .show()
    }

    /**
     * Opens the Bluetooth settings screen.
     */
    fun openBluetoothSettings(context: AppHost, requestCode: Int? = null) {
        context.startActivity2(
            Intent().apply {
                action = Settings.ACTION_BLUETOOTH_SETTINGS
            },
            requestCode
        )
    }

    /**
     * Checks if location services are enabled.
     * @param context The Android context
     * @return true if location services are enabled
     */
    fun isLocationEnabled(context: Context): Boolean {
        return try {
            val mode = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
            // Any mode other than LOCATION_MODE_OFF counts as enabled, including battery-saving
            // and sensors-only modes.
            mode != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Settings.SettingNotFoundException) {
            // When the setting is missing, the method reports location as disabled rather than
            // throwing.
            e.printStackTrace()
            false
        }
    }

    /**
     * Opens the location settings screen.
     */
    fun openLocationSettings(context: AppHost, requestCode: Int? = null) {
        context.startActivity2(
            Intent().apply {
                action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            },
            requestCode
        )
    }

    /**
     * Shows a dialog requesting user to enable location services.
     * @param context The Android context
     * @param message The dialog message
     * @param positiveButton The positive button text
     * @param negativeButton The negative button text
     * @param onNegative Optional callback for negative button click
     * @param requestCode Optional request code for the started activity
     */
    fun showLocationSettingsDialog(
        context: AppHost,
        message: String,
        positiveButton: String,
        negativeButton: String,
        requestCode: Int?,
        onNegative: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(context.context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButton) { dialog, _ ->
                dialog.dismiss()
                openLocationSettings(context, requestCode)
            }
            .setNegativeButton(negativeButton) { dialog, _ ->
                dialog.dismiss()
                onNegative?.invoke()
            }
            .show()
    }

    /**
     * Opens the app-specific settings screen in the system settings.
     */
    fun openAppSettings(context: AppHost, requestCode: Int? = null) {
        context.startActivity2(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A "package" URI built from this app's package name makes the settings screen
                // open on this app's own details page.
                data = Uri.fromParts("package", context.context.packageName, null)
            },
            requestCode
        )
    }

    /**
     * Shows a dialog requesting user to open app settings.
     * @param context The Android context
     * @param message The dialog message
     * @param positiveButton The positive button text
     * @param negativeButton The negative button text
     * @param onNegative Optional callback for negative button click
     * @param requestCode Optional request code for the started activity
     */
    fun showAppSettingsPrompt(
        context: AppHost,
        message: String?,
        positiveButton: String?,
        negativeButton: String?,
        requestCode: Int?,
        onNegative: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(context.context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButton) { dialog, _ ->
                dialog.dismiss()
                openAppSettings(context, requestCode)
            }
            .setNegativeButton(negativeButton) { dialog, _ ->
                dialog.dismiss()
                onNegative?.invoke()
            }
            .show()
    }

    /**
     * Shows a dialog requesting user to open app settings.
     * @param context The Android context
     * @param message The dialog message
     * @param positiveButton The positive button text
     * @param negativeButton The negative button text
     * @param onNegative Optional callback for negative button click
     * @param requestCode Optional request code for the started activity
     */
    fun showAppSettingsDialog(
        context: AppHost,
        message: String?,
        positiveButton: String?,
        negativeButton: String?,
        requestCode: Int?,
        onNegative: (() -> Unit)? = null
    ) {
        // This is the same dialog as showAppSettingsPrompt. Both accept null texts, which the
        // builder takes as they are.
        AlertDialog.Builder(context.context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButton) { dialog, _ ->
                dialog.dismiss()
                openAppSettings(context, requestCode)
            }
            .setNegativeButton(negativeButton) { dialog, _ ->
                dialog.dismiss()
                onNegative?.invoke()
            }
            .show()
    }

    /**
     * Gets the location permission string based on Android version.
     * @return The appropriate location permission string for the current Android version
     */
    private fun getLocationPermission(): String {
        // Q and later use the fine location permission, and older releases use coarse. A check and
        // its request must both go through this method so that they agree.
        return if (getSdkVersion() >= Build.VERSION_CODES.Q) {
            Manifest.permission.ACCESS_FINE_LOCATION
        } else {
            Manifest.permission.ACCESS_COARSE_LOCATION
        }
    }

    /**
     * Checks if location permission is granted.
     * @param context The Android context
     * @return true if location permission is granted
     */
    fun hasLocationPermission(context: Context): Boolean
            = ActivityCompat.checkSelfPermission(context, getLocationPermission()) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Checks if location permission is granted.
     * @param context The Android context
     * @return true if location permission is granted
     */
    fun hasLocationPermission(context: AppHost): Boolean
            = context.hasPermission(getLocationPermission())

    /**
     * Requests location permission.
     */
    private fun requestLocationPermission(context: AppHost, requestCode: Int?) {
        context.requestPermissions(
            requestCode = requestCode,
            getLocationPermission()
        )
    }

    /**
     * Gets the current Android SDK version.
     * @return The Android SDK version
     */
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    /**
     * Checks if the device is running Android Version 12 or later.
     * @return true if running Android 12 (API 31) or later
     */
    fun isAndroid12OrLater(): Boolean = getSdkVersion() >= Build.VERSION_CODES.S

    /**
     * Requests location permission. When the permission is already granted and both
     * [message] and [positiveButton] are given, the request follows a confirmation dialog.
     * @param context The Android context
     * @param requestCode Optional request code for the permission request
     */
    fun ensureLocationPermissions(context: AppHost, requestCode: Int?, message: String? = null, positiveButton: String? = null) {
        // The confirmation dialog appears only when the permission is already granted and both
        // texts are non-empty. Otherwise the request goes out straight away.
        if (BluetoothPermissions.hasLocationPermission(context) &&
            !TextUtils.isEmpty(message) && !TextUtils.isEmpty(positiveButton)
        ) {
            // The dialog has no negative button and cannot be cancelled, so the positive button is
            // the only way to dismiss it.
            AlertDialog.Builder(context.context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButton) { dialog, _ ->
                    dialog.dismiss()
                    BluetoothPermissions.requestLocationPermission(context, requestCode)
                }
                .show()
            // Returning here stops a second request from going out before the user confirms.
            return
        }
        BluetoothPermissions.requestLocationPermission(context, requestCode)
    }

    /**
     * Requests Bluetooth permissions. When the permissions are already granted and both
     * [message] and [positiveButton] are given, the request follows a confirmation dialog.
     * @param context The Android context
     * @param requestCode Optional request code for the permission request
     */
    fun ensureBluetoothPermissions(context: AppHost, requestCode: Int?, message: String? = null, positiveButton: String? = null) {
        // The confirmation path works the same way as the location version, using the strict check
        // that needs both Bluetooth permissions.
        if (BluetoothPermissions.hasBluetoothPermissions(context) &&
            !TextUtils.isEmpty(message) && !TextUtils.isEmpty(positiveButton)
        ) {
            AlertDialog.Builder(context.context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButton) { dialog, _ ->
                    dialog.dismiss()
                    BluetoothPermissions.requestBluetoothPermissions(context, requestCode)
                }
                .show()
            return
        }
        BluetoothPermissions.requestBluetoothPermissions(context, requestCode)
    }

    /**
     * Checks if either Bluetooth Scan or Connect permission is granted.
     */
    fun hasBluetoothPermissions(context: AppHost): Boolean =
        context.hasPermission(Manifest.permission.BLUETOOTH_SCAN) ||
                context.hasPermission(Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * Whether the location permission was refused for good: not granted, and the host has no
     * rationale to show, so asking again raises no prompt.
     */
    fun wasLocationPermissionDenied(context: AppHost): Boolean =
        !hasLocationPermission(context) && !context.shouldShowRationale(getLocationPermission())

    /**
     * Whether the Bluetooth permissions were refused for good, as [wasLocationPermissionDenied].
     */
    fun wasBluetoothPermissionDenied(context: AppHost): Boolean =
        !hasBluetoothPermissions(context) &&
                !context.shouldShowRationale(Manifest.permission.BLUETOOTH_SCAN)

}

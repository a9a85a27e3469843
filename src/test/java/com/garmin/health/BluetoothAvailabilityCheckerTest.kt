/*
 * Checks under Robolectric that BluetoothAvailabilityChecker reports a missing scan permission
 * before it looks at the adapter, and that it returns null once nothing blocks a scan.
 */
package com.garmin.health

import android.Manifest
import android.bluetooth.BluetoothAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BluetoothAvailabilityCheckerTest {
    /** A scan needs the Bluetooth permissions first, then Bluetooth switched on. */
    @Test
    fun reportsMissingPermissionThenBluetoothOff() {
        val app = RuntimeEnvironment.getApplication()
        // No permission has been granted yet, so the permission is what gets reported, even though
        // the adapter's state has not been set.
        assertEquals(PermissionStatus.BLUETOOTH_NO_PERMISSION, BluetoothAvailabilityChecker.checkBluetoothAvailability(null, app))

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Both permissions are now granted, so a disabled shadow adapter becomes the reason that
        // is reported.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        assertEquals(PermissionStatus.BLUETOOTH_NOT_ENABLED, BluetoothAvailabilityChecker.checkBluetoothAvailability(null, app))

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // A null result means Bluetooth is usable for a scan.
        assertNull(BluetoothAvailabilityChecker.checkBluetoothAvailability(null, app))
    }
}

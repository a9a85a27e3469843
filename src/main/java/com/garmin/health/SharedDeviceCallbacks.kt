/*
 * Two callbacks with the same arguments, one for bond changes and one for connection changes, each
 * carrying an isBonded flag.
 */
package com.garmin.health

/**
 * What the device sharing broadcasts tell the app: a device of [productNumber] was paired by
 * this or another app, or removed.
 */
interface SharedDeviceCallbacks {
    fun onDeviceBondChanged(unitId: Long, productNumber: String, isBonded: Boolean)

    fun onDeviceConnectionChanged(unitId: Long, productNumber: String, isBonded: Boolean)
}

/*
 * Tells other apps when a device is paired or removed by broadcasting an intent with the unit id,
 * the product number and the sending app's package name. The notify methods take the product
 * number as text. They hand it to the matching send method, and both send methods build their
 * intent in one private helper.
 */
package com.garmin.health

import android.content.Context
import android.content.Intent
import kotlin.jvm.JvmStatic

object DeviceSharingIntents {
    const val ACTION_NEW_DEVICE_PAIRED = "com.garmin.device.sharing.management.ACTION_NEW_DEVICE_PAIRED"
    const val ACTION_DEVICE_REMOVED = "com.garmin.device.sharing.management.ACTION_DEVICE_REMOVED"
    const val EXTRA_UNIT_ID = "com.garmin.device.sharing.management.EXTRA_UNIT_ID"
    const val EXTRA_PRODUCT_NUMBER = "com.garmin.device.sharing.management.EXTRA_PRODUCT_NUMBER"
    const val EXTRA_SOURCE_PACKAGE = "com.garmin.device.sharing.management.EXTRA_SOURCE_PACKAGE"

    @JvmStatic
    fun notifyDevicePaired(context: Context, unitId: Long, productNumber: String?) {
        // A product number that is null or not a whole number, such as "abc", becomes null here
        // rather than throwing.
        sendDevicePairedBroadcast(context, unitId, productNumber?.toIntOrNull())
    }

    @JvmStatic
    fun notifyDeviceRemoved(context: Context, unitId: Long, productNumber: String?) {
        sendDeviceRemovedBroadcast(context, unitId, productNumber?.toIntOrNull())
    }

    @JvmStatic
    fun sendDevicePairedBroadcast(context: Context, unitId: Long, productNumber: Int?) {
        sendBroadcast(context, ACTION_NEW_DEVICE_PAIRED, unitId, productNumber)
    }

    @JvmStatic
    fun sendDeviceRemovedBroadcast(context: Context, unitId: Long, productNumber: Int?) {
        sendBroadcast(context, ACTION_DEVICE_REMOVED, unitId, productNumber)
    }

    private fun sendBroadcast(context: Context, action: String, unitId: Long, productNumber: Int?) {
        val intent = Intent(action)
        intent.putExtra(EXTRA_UNIT_ID, unitId)
        intent.putExtra(EXTRA_PRODUCT_NUMBER, productNumber)
        // A receiver can read this extra to tell which app sent the event.
        intent.putExtra(EXTRA_SOURCE_PACKAGE, context.packageName)
        // Passing a null permission means receivers need no permission to get this broadcast.
        context.sendBroadcast(intent, null)
    }
}

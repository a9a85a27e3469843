/*
 * Turns device connection, disconnection and connection-failure events into broadcasts whose
 * Bundle carries the remote profile, MAC address, unit id and status. A single instance, created
 * lazily by getInstance, keeps the Context used for every broadcast.
 */
package com.garmin.health

import android.content.Context
import android.os.Bundle
import kotlin.jvm.JvmStatic

@Deprecated("Implement app level ConnectionCallback")
internal class LegacyConnectionCallback private constructor(private val context: Context) :
    DeviceEventListener {

    /**
     * A completed connection is sent only as a global broadcast with permission, and the unit id
     * is widened to Long so the extra has the same type as in the disconnect broadcast.
     */
    override fun onDeviceConnected(details: ConnectionEvent2) {
        val bundle = Bundle()
        bundle.putParcelable("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_PROFILE", details.profile)
        bundle.putString(
            "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS",
            details.profile.macAddress
        )
        bundle.putLong(
            "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID",
            details.profile.unitId.toLong()
        )
        GdiBroadcaster.broadcastGlobalWithPermission(
            "com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED",
            bundle,
            TAG,
            context
        )
    }

    /**
     * Disconnection is the one event here sent both locally and globally, and the only one that
     * adds the GATT status code.
     */
    override fun onDeviceDisconnected(details: DisconnectionEvent) {
        val bundle = Bundle()
        bundle.putParcelable("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_PROFILE", details.deviceProfile)
        bundle.putString(
            "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS",
            details.deviceProfile.macAddress
        )
        bundle.putLong(
            "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID",
            details.deviceProfile.unitId
        )
        bundle.putInt("com.garmin.android.gdi.EXTRA_GATT_STATUS_VALUE", details.statusCode)
        GdiBroadcaster.broadcastLocalAndGlobal(
            "com.garmin.android.gdi.ACTION_DEVICE_DISCONNECTED",
            bundle,
            TAG,
            context
        )
    }

    override fun onDeviceConnectingFailure(details: DeviceDetails) {
        val bundle = Bundle()
        bundle.putString(
            "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS",
            details.macAddress
        )
        bundle.putString("com.garmin.android.gdi.EXTRA_FAILURE_CODE", details.failureCode.name)
        // Order matters: isPermanent is tested first, so details that are both permanent and
        // recoverable map to the timeout action, and details with neither flag get the generic
        // failure action.
        val action = when {
            details.isPermanent -> "com.garmin.android.gdi.ACTION_DEVICE_CONNECTING_TIMEOUT"
            details.isRecoverable -> "com.garmin.android.gdi.ACTION_BAD_BLUETOOTH_LE_STATE"
            else -> "com.garmin.android.gdi.ACTION_DEVICE_CONNECTING_FAILURE"
        }
        GdiBroadcaster.broadcastGlobalWithPermission(
            action,
            bundle,
            TAG,
            context
        )
    }

    public companion object {
        private const val TAG = "LegacyConnectionCallback"

        private var instance: LegacyConnectionCallback? = null

        /**
         * Creation is synchronized on the class, so concurrent first calls build one instance. The
         * Context from the first call is kept, and contexts passed later are ignored.
         */
        public @JvmStatic fun getInstance(context: Context): LegacyConnectionCallback {
            synchronized(LegacyConnectionCallback::class) {
                if (instance == null) {
                    instance = LegacyConnectionCallback(context)
                }
                return instance!!
            }
        }
    }
}

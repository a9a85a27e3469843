/*
 * Forwards system Bluetooth bond-state broadcasts for any device to a ScanListener, with both the
 * new and the previous bond state. register and unregister keep a registered flag so the receiver
 * is added to and removed from the application context at most once each. Between those calls,
 * onReceive handles each ACTION_BOND_STATE_CHANGED broadcast: it logs readable state names and
 * then calls the listener.
 */
package com.garmin.device.sharing.management.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garmin.health.ScanListener
import com.garmin.health.DeviceManagerPaths
import org.slf4j.LoggerFactory

/** Listens for state changes for any devices.  */
open class BluetoothBondingBroadcastReceiver
/** Construct with a listener.  */(private val listener: ScanListener) : BroadcastReceiver() {
    private var registered: Boolean = false

    /** Provides representation of bond states for logging.  */
    private val bondStateNames = mapOf(
        BluetoothDevice.BOND_NONE to "NONE",
        BluetoothDevice.BOND_BONDED to "BONDED",
        BluetoothDevice.BOND_BONDING to "BOND_BONDING"
    )
    /** Logger for life-cycle events of the class.  */
    private val log by lazy { LoggerFactory.getLogger(DeviceManagerPaths.prefixName("BTBondReceiver")) }

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without a device extra are ignored.
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        if (device == null) {
            return
        }

        // If the broadcast has no new state, the device's current bondState is used instead.
        val bond = intent.getIntExtra(
            BluetoothDevice.EXTRA_BOND_STATE, device.bondState
        )
        // A missing previous state arrives at the listener as -1.
        val previousBond = intent.getIntExtra(
            BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
            MISSING_PREVIOUS_BOND_STATE
        )

        val address = device.address
        // Any state outside the map, including -1, is logged as null.
        val state = bondStateNames[bond]
        val previousState = bondStateNames[previousBond]

        log.trace(
            "onReceive device:" + address +
                " state: " + state + ", previousState: " + previousState
        )

        listener.onBondStateChanged(device, bond, previousBond)

    }

    /** Register the broadcast receiver with the application.
     * @param context The Context to use to create and register the receiver.
     */
    fun register(context: Context) {
        try {
            val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            if (!registered) {
                // Both register and unregister use the application context, so the same context is
                // used whichever Context the caller passes.
                context.applicationContext.registerReceiver(this, filter)
            }
        } finally {
            // The flag is set on every call, so later calls skip registerReceiver.
            registered = true
        }
    }

    /** Unregister this instance from broadcasting.
     * @param context The Context to use to unregister the receiver.
     */
    fun unregister(context: Context) {
        // When not registered this does nothing, which avoids the IllegalArgumentException Android
        // throws when asked to unregister an unknown receiver.
        if (registered) {
            context.applicationContext.unregisterReceiver(this)
            registered = false
        }
    }

    companion object {
        /**
         * Constant to indicate that a previous bond state was not provided by the broadcast. We use this value when it
         * is missing as it is an invalid value according to the Android bluetooth API.
         */
        private const val MISSING_PREVIOUS_BOND_STATE: Int = -1
    }
}

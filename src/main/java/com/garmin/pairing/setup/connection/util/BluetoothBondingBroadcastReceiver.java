/*
 * Listens for Android bond state change broadcasts and reports each change for a non-null device
 * to a BluetoothDeviceCallback. The registered flag keeps repeated register or unregister calls
 * from acting twice, and onReceive maps the bond state to one of two callback methods.
 */
package com.garmin.pairing.setup.connection.util;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garmin.health.BluetoothDeviceCallback;

public class BluetoothBondingBroadcastReceiver extends BroadcastReceiver {

	private BluetoothDeviceCallback listener;

	/**
	 * Becomes true after any register call and false only after a successful unregister.
	 */
	public boolean registered;

	public BluetoothBondingBroadcastReceiver(BluetoothDeviceCallback listener) {
		this.listener = listener;
	}

	/**
	 * Registers this receiver for bond state changes, unless it is already registered
	 *
	 * @param ctx context whose application context registers the receiver
	 * @return initial intent received, or null if already registered
	 */
	public Intent register(Context ctx) {
		try {
			IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
			if (!this.registered) {
				// registerReceiver returns the current sticky broadcast matching the filter, or
				// null when there is none.
				return ctx.getApplicationContext().registerReceiver(this, filter);
			}
			return null;
		}
		finally {
			this.registered = true;
		}
	}

	public void unregister(Context ctx) {
		try {
			if (this.registered) {
				ctx.getApplicationContext().unregisterReceiver(this);
				this.registered = false;
			}
		}
		catch (Throwable throwable) {
			// ignore
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		if (device != null && this.listener != null) {
			try {
				final int bondState = device.getBondState();
				switch (bondState) {
					case BluetoothDevice.BOND_BONDED: {
						this.listener.onDeviceFound(device);
						break;
					}
					case BluetoothDevice.BOND_BONDING:
					case BluetoothDevice.BOND_NONE: {
						// The bond state integer goes in the second argument of
						// onDeviceFoundWithRssi, so a listener sees BOND_BONDING or BOND_NONE
						// there rather than a signal strength.
						this.listener.onDeviceFoundWithRssi(device, bondState);
						break;
					}
					default:
						break;
				}
			}
			catch (Exception ignore) {
			}
		}
	}
}

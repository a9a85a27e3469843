package com.garmin.health;

import android.bluetooth.BluetoothDevice;

/**
 * Interface to be implemented by parties interested in found Bluetooth devices.
 */
public interface BluetoothDeviceCallback {
	/**
	 * Provide the update
	 *
	 * @param device The device just found
	 */
	void onDeviceFound(BluetoothDevice device);

	/**
	 * Same as above, but provide RSSI (signal power strength)
	 * @param device The device just found
	 * @param rssi The signal strength
	 */
	void onDeviceFoundWithRssi(BluetoothDevice device, int rssi);
}

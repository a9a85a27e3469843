package com.garmin.health;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * Utils class for BLE classes.
 */
public final class BleUtils {

    /**
     * Prefix of the tags built by {@link #buildLogTag}
     */
    public static final String LOG_PREFIX = "BLE#";

    /**
     * Private so the class is never instantiated.
     */
    private BleUtils() {
        // utility class - only static methods
    }

    /**
     * Returns a tag for logging
     *
     * @param caller the calling class name
     * @param self the calling object
     * @param macAddress the mac address
     */
    public static String buildLogTag(String caller, Object self, String macAddress) {
        final StringBuilder sb = new StringBuilder(LOG_PREFIX);
        sb.append(caller);
        sb.append("@");
        // Uses the identity hash, so two objects of the same class get different tags.
        sb.append(Long.toHexString(self.hashCode()));
        // An empty or null address leaves out the bracketed suffix.
        if (!TextUtils.isEmpty(macAddress)) {
            sb.append(" [").append(macAddress).append("]");
        }
        return sb.toString();
    }

    /**
     * Returns the adapter for the bluetooth manager. Shortcut for repeatedly finding the bluetooth manager.
     */
    public static BluetoothAdapter getBluetoothAdapter(Context appContext) {
        final BluetoothManager bluetoothManager =
                (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter adapter;
        if (bluetoothManager != null) {
            adapter = bluetoothManager.getAdapter();
        } else {
            // Falls back to the default adapter when the system service is unavailable; the result
            // can still be null on a device with no Bluetooth.
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        return adapter;
    }
}

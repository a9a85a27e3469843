/*
 * Static Bluetooth helpers: getAdapter prefers the BluetoothManager service, the enabled checks
 * build on it, the feature checks ask the PackageManager, and isBonded asks the default adapter
 * for the bond state of one address.
 */
package com.garmin.health;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Bluetooth adapter and feature queries used by the connection managers.
 */
public final class BluetoothUtils {

    private BluetoothUtils() {
    }

    /**
     * The system's Bluetooth adapter, or null when the device has none.
     */
    public static BluetoothAdapter getAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Falls back to the static default adapter when no BluetoothManager is returned; both
        // paths yield null without Bluetooth hardware.
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isAdapterEnabled(Context context) {
        // Delegates to isBluetoothEnabled, so the two always give the same answer.
        return isBluetoothEnabled(context);
    }

    public static boolean isBleSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isClassicSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    /**
     * Whether the system holds a bond with the device at this address.
     */
    public static boolean isBonded(String macAddress) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The address is validated first because getRemoteDevice throws IllegalArgumentException
        // on a malformed one; both cases answer false.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return false;
        }
        return adapter.getRemoteDevice(macAddress).getBondState() == BluetoothDevice.BOND_BONDED;
    }
}

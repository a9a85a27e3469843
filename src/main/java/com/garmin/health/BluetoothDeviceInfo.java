package com.garmin.health;

import android.bluetooth.BluetoothDevice;

/**
 * Interface used to provide information about a compatible BLE device.
 */
public interface BluetoothDeviceInfo {
    /**
     * Returns the Friendly Name from the bluetooth peripheral device.
     *
     * @return A String representation of the Friendly Name provided the BLE device
     */
    public String getFriendlyName();

    /**
     * Returns the 4 character name of the bluetooth peripheral device.
     *
     * @return The 4 character name of the bluetooth peripheral device.
     */
    public String getName4();

    /**
     * Returns the BluetoothDevice object.
     *
     * @return the BluetoothDevice object.
     */
    public BluetoothDevice getBluetoothDevice();

    /**
     * Returns the MAC address of the bluetooth peripheral device.
     *
     * @return the MAC address of the bluetooth peripheral device.
     */
    public String getMacAddress();

    /**
     * Returns the Unit ID read from the bluetooth peripheral device.
     *
     * @return the Unit ID read from the remote device.
     */
    public Long getUnitId();

    /**
     * Returns the Product Number read from the bluetooth peripheral device.
     *
     * @return the Product Number read from the remote device.
     */
    public String getProductNumber();

    /**
     * Returns the RSSI from the last received advertising packet from the remote device, or null if this object does
     * not represent information from a device that is in range.
     *
     * @return the RSSI from the last received advertising packet from the remote device, or null if this object does
     *         not represent information from a device that is in range.
     */
    public Integer getRssi();

}

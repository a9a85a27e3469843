/*
 * Callback contract: implementers receive a BluetoothDeviceInfo through handleData.
 */
package com.garmin.health;

public interface DataHandler {
    void handleData(BluetoothDeviceInfo deviceInfo);
}

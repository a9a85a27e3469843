package com.garmin.health;

/**
 * Interface exposing connection state operations.
 */
public interface ConnectionStateManager {

    /**
     * Returns the connection state of the device with the given MAC address.
     *
     * @param macAddress of the device to return the connection state for.
     * @return the {@link ConnectionState} of the device.
     */
    ConnectionState getConnectionState(String macAddress);

    /**
     * Adds a listener for connection state changes.
     *
     * @param listener to add.
     */
    void addConnectionStateListener(DeviceConnectionStateListener listener);

    /**
     *  Removes a listener for connection state changes.
     *
     * @param listener to remove.
     */
    void removeConnectionStateListener(DeviceConnectionStateListener listener);
}

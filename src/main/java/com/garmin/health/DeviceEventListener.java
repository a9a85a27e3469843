package com.garmin.health;

/**
 * Listener for the connection events of the connection manager.
 */
public interface DeviceEventListener {

    /**
     * A device connected and completed its handshake.
     *
     * @param event the connected device's profile
     */
    void onDeviceConnected(ConnectionEvent2 event);

    /**
     * A connected device disconnected.
     *
     * @param event the disconnected device's profile, status and connected time
     */
    void onDeviceDisconnected(DisconnectionEvent event);

    /**
     * A connection attempt failed. Ignored by default.
     *
     * @param event the address and the failure
     */
    default void onDeviceConnectingFailure(DeviceDetails event) {
    }
}

package com.garmin.health;

/**
 * Broadcast action names for device connection events.
 */
@Deprecated
public final class GdiActions {

    /**
     * Indicates there was an issue connecting to the device.
     */
    @Deprecated
    public static final String ACTION_DEVICE_CONNECTING_FAILURE = "com.garmin.android.gdi.ACTION_DEVICE_CONNECTING_FAILURE";

    /**
     * Indicates the device connection timed out.
     */
    @Deprecated
    public static final String ACTION_DEVICE_CONNECTING_TIMEOUT = "com.garmin.android.gdi.ACTION_DEVICE_CONNECTING_TIMEOUT";

    /**
     * Indicates the device handshake has completed.
     */
    @Deprecated
    public static final String ACTION_DEVICE_HANDSHAKE_COMPLETED = "com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED";

    /**
     * Indicates the device has disconnected.
     */
    @Deprecated
    public static final String ACTION_DEVICE_DISCONNECTED = "com.garmin.android.gdi.ACTION_DEVICE_DISCONNECTED";

    /**
     * Indicates a bad BLE state.
     */
    @Deprecated
    public static final String ACTION_BAD_BLUETOOTH_LE_STATE = "com.garmin.android.gdi.ACTION_BAD_BLUETOOTH_LE_STATE";

}

package com.garmin.device.ble;

import com.garmin.health.GattConnection;

/**
 * Receives the outcome of one connection attempt made by a SingleShotConnection.
 */
interface SingleShotListener {
    void onGattConnected(GattConnection gattConnection);

    /**
     * Called when a single connection attempt ends with the given exit condition and status.
     */
    void onExitCondition(SingleShotConnection.ExitCondition exitCondition, int exitStatus);
}

package com.garmin.device.realtime.listeners;

import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.RealTimeResult;

/**
 * Receives the real time data that a device sends for the types the listener was added for.
 */
public interface RealTimeDataListener {

    /**
     * Called when a real time value refreshes.
     *
     * @param macAddress The device the data came from.
     * @param type       The real time data type of the update.
     * @param result     The parsed data.
     */
    void onDataUpdate(String macAddress, RealTimeDataType type, RealTimeResult result);

    /**
     * Called when the health service that delivered the data is gone.
     */
    default void onServiceDisconnected() {
    }
}

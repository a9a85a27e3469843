/*
 * Declares pairing, which returns a future for the paired Device, and real-time data
 * subscriptions. Subscriptions are made or removed for a set of data types, keyed either by
 * listener or by device address string, and getSession exposes the current RealTimeSubscriptions.
 */
package com.garmin.health;

import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.listeners.RealTimeDataListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

public interface DeviceManager3 {
    ListenableFuture<Device> pair2(ScannedDevice scannedDevice, PairingCallback pairingCallback);

    void subscribeRealTimeData(RealTimeDataListener realTimeDataListener, Set<RealTimeDataType> dataTypes);

    void subscribeRealTimeDataByAddress(String address, Set<RealTimeDataType> dataTypes);

    RealTimeSubscriptions getSession();

    void unsubscribeRealTimeData(RealTimeDataListener realTimeDataListener, Set<RealTimeDataType> dataTypes);

    void unsubscribeRealTimeDataByAddress(String address, Set<RealTimeDataType> dataTypes);
}

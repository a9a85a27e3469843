/*
 * Device manager contract built on DeviceManager3 that adds lookup by address, listener and
 * scanner registration, USB attachment, raw message sending and legacy logging control. Its one
 * default method, requestConnectionCheck, answers from getDeviceByAddress and the device's current
 * connectionState. It does not go through isConnected.
 */
package com.garmin.health;

import com.garmin.health.customlog.DataSource;
import com.garmin.health.customlog.LegacyLoggingStatus;
import com.garmin.health.sync.SyncListener;
import com.garmin.health.usb.GarminUsbException;
import com.garmin.health.usb.UsbDeviceInfo;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;
import java.util.function.Consumer;

public interface DeviceManager5 extends DeviceManager3 {

    Device getDeviceByAddress(String address);

    ListenableFuture<Boolean> isConnected(String address);

    /**
     * Whether the device at this address is connected now; false for an unknown address.
     */
    default ListenableFuture<Boolean> requestConnectionCheck(String address) {
        // The returned future is already complete, so callers never wait on it, and any state
        // other than CONNECTED counts as false.
        Device device = getDeviceByAddress(address);
        return Futures.immediateFuture(device != null && device.connectionState() == ConnectionState.CONNECTED);
    }

    Set<Device> getDevices();

    boolean addScanner(GarminDeviceScanner scanner);

    boolean removeScanner(GarminDeviceScanner scanner);

    boolean addConnectionStateListener(DeviceConnectionStateListener listener);

    boolean removeConnectionStateListener(DeviceConnectionStateListener listener);

    boolean addPairedStateListener(DevicePairedStateListener listener);

    boolean removePairedStateListener(DevicePairedStateListener listener);

    boolean attachUsb(UsbTransport transport, UsbDeviceInfo info) throws GarminUsbException;

    boolean hasUsbDevice(UsbDeviceInfo info);

    void close();

    void sendMessage(byte[] message, Consumer<byte[]> callback);

    boolean addSyncListener(SyncListener listener);

    boolean removeSyncListener(SyncListener listener);

    void setFeatureChecker(FeatureChecker featureChecker);

    /**
     * The three startLogging overloads differ only in whether a start flag and a frequency are
     * passed in. In each one the listener receives LegacyLoggingStatus updates for the given
     * address and data source.
     */
    ListenableFuture<Void> startLogging(
            String deviceAddress,
            DataSource dataSource,
            Consumer<LegacyLoggingStatus> listener);

    ListenableFuture<Void> startLogging(
            String deviceAddress,
            DataSource dataSource,
            boolean start,
            Consumer<LegacyLoggingStatus> listener);

    ListenableFuture<Void> startLogging(
            String deviceAddress,
            DataSource dataSource,
            boolean start,
            int frequency,
            Consumer<LegacyLoggingStatus> listener);
}

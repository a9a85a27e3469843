/*
 * Callback interface for USB device events: transfer start, progress, completion and failure,
 * invalid transfers and devices, device discovery, disconnect and reconnect, and the point where a
 * transport is ready for a transfer.
 */
package com.garmin.health;

import com.garmin.health.usb.GarminUsbDeviceInfo;
import com.garmin.health.usb.GarminUsbException;
import com.garmin.health.usb.UsbDeviceInfo;
import com.google.common.util.concurrent.SettableFuture;

import kotlin.jvm.functions.Function1;

public interface UsbEventListener {
    void transferProgress(GarminUsbDeviceInfo deviceInfo, Integer completeness);
    void transferStarted(GarminUsbDeviceInfo deviceInfo);
    void transferComplete(GarminUsbDeviceInfo deviceInfo);
    void transferInitFailed(GarminUsbDeviceInfo deviceInfo, GarminUsbException e);
    void transferFailed(GarminUsbDeviceInfo deviceInfo, GarminUsbException e);
    void invalidTransfer(GarminUsbDeviceInfo deviceInfo);
    void invalidDevice(String description, int vendorId);
    void usbTransferReady(UsbTransport transport, UsbDeviceInfo deviceInfo) throws GarminUsbException;
    boolean isUsbTransferInProgress(UsbDeviceInfo deviceInfo);
    void deviceTransferQueryCancelled(int productId);
    /**
     * Discovery, disconnect and reconnect each pass a SettableFuture<Boolean> that the implementer
     * completes with its answer.
     */
    void deviceDiscovered(int vid, GarminUsbDeviceInfo newDevice, SettableFuture<Boolean> responseFuture);
    void deviceDisconnected(GarminUsbDeviceInfo deviceInfo, SettableFuture<Boolean> responseFuture);
    void deviceReconnected(int vid, GarminUsbDeviceInfo deviceInfo, SettableFuture<Boolean> responseFuture);
    void deviceReconnectQueryCancelled(GarminUsbDeviceInfo device);

    /**
     * Receives a function that maps one GarminIOPPacket to another, and returns a boolean.
     */
    boolean garminModeReady(Function1<? super GarminIOPPacket, GarminIOPPacket> writeHandler);
}

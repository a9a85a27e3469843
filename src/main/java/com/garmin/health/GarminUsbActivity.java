package com.garmin.health;

import com.garmin.health.usb.AbstractUsbConnectionActivity;
import com.garmin.health.usb.GarminUsbDeviceInfo;
import com.garmin.health.usb.GarminUsbException;
import com.garmin.health.usb.UsbDeviceInfo;
import com.garmin.health.usb.UsbError;
import com.google.common.util.concurrent.SettableFuture;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

/**
 * {@link AbstractUsbConnectionActivity} that registers itself as its USB handler delegate,
 * forwards the USB events to the abstract callbacks below and starts USB transfers
 * through the {@link DeviceManager} returned by {@link #loadDeviceManager()}.
 */
public abstract class GarminUsbActivity extends AbstractUsbConnectionActivity implements UsbEventListener {

    /**
     * Registers itself as delegate at construction so USB events arrive before any subclass code
     * runs.
     */
    public GarminUsbActivity() {
        super();
        setUsbHandlerDelegate(this);
    }

    /**
     * Load the existing {@link DeviceManager} used to perform USB based transfers.
     *
     * @return The previously initialized {@link DeviceManager}, or null if there is none
     */
    public abstract DeviceManager loadDeviceManager();

    @Override
    public final boolean isUsbTransferInProgress(UsbDeviceInfo deviceInfo) {
        final DeviceManager loader = loadDeviceManager();
        if (loader != null) {
            return loader.usbTransferInProgress(deviceInfo);
        }

        return false;
    }

    /**
     * Tells application that the {@link UsbDeviceInfo} device is ready for a USB transfer.
     * The transfer is delegated to the {@link DeviceManager} from {@link #loadDeviceManager()}.
     *
     * @param transferTransport {@link UsbTransport} to utilize for the transfer
     * @param deviceInfo {@link UsbDeviceInfo} that will represent the device for the transfer
     * @throws GarminUsbException if the transfer could not be started
     */
    @Override
    public final void usbTransferReady(UsbTransport transferTransport, final UsbDeviceInfo deviceInfo) throws GarminUsbException{
        // With no DeviceManager the call returns quietly and no transfer starts; an exception from
        // the loader or the transfer start becomes a GarminUsbException with
        // SYNC_INITIALIZATION_FAILED.
        try {
            final DeviceManager loader = loadDeviceManager();
            if (loader != null) {
                loader.attemptUsbTransfer(transferTransport, deviceInfo);
            }
        } catch (Exception e) {
            throw new GarminUsbException(e, UsbError.SYNC_INITIALIZATION_FAILED);
        }
    }

    @Override
    public boolean garminModeReady(@NotNull Function1<? super GarminIOPPacket, GarminIOPPacket> callBack) {
        return true;
    }

    @Override
    public final void transferInitFailed(GarminUsbDeviceInfo device, GarminUsbException e) {
        onTransferInitFailed(device, e);
    }

    @Override
    public final void transferProgress(GarminUsbDeviceInfo device, Integer percentage) {
        onTransferProgress(device, percentage);
    }

    @Override
    public final void transferStarted(GarminUsbDeviceInfo device) {
        onTransferStarted(device);
    }

    @Override
    public final void transferComplete(GarminUsbDeviceInfo device) {
        onTransferComplete(device);
    }

    @Override
    public final void transferFailed(GarminUsbDeviceInfo device, GarminUsbException e) {
        onTransferFailed(device, e);
    }

    @Override
    public final void invalidDevice(String deviceDebugName, int usbId) {
        onInvalidDevice(deviceDebugName, usbId);
    }

    @Override
    public final void deviceDisconnected(GarminUsbDeviceInfo device, SettableFuture<Boolean> deviceReconnectQuery) {
        // The USB id is taken from the device info, giving onDeviceDisconnected the same arguments
        // as the discovery callbacks.
        onDeviceDisconnected(device.usbId(), device, deviceReconnectQuery);
    }

    @Override
    public final void deviceDiscovered(int usbId, GarminUsbDeviceInfo device, SettableFuture<Boolean> deviceTransferQuery) {
        onDeviceDiscovered(usbId, device, deviceTransferQuery);
    }

    @Override
    public final void deviceReconnected(int usbId, GarminUsbDeviceInfo device, SettableFuture<Boolean> deviceTransferQuery) {
        onDeviceReconnected(usbId, device, deviceTransferQuery);
    }

    @Override
    public final void deviceReconnectQueryCancelled(GarminUsbDeviceInfo device) {
        onDeviceReconnectQueryCancelled(device);
    }

    @Override
    public final void deviceTransferQueryCancelled(int usbId) {
        onDataTransferQueryCancelled(usbId);
    }

    @Override
    public final void invalidTransfer(GarminUsbDeviceInfo device) {
        onInvalidTransfer(device);
    }

    /**
     * Notifies that the query whether to perform a data transfer was cancelled.
     *
     * @param usbId Usb Identifier associated with device initiating transfer query
     * @see GarminUsbDeviceInfo
     */
    public abstract void onDataTransferQueryCancelled(final int usbId);

    /**
     * Notifies that an invalid Usb device was detected.
     *
     * @param deviceDebugName Name of detected USB device
     * @param usbId Usb identifier associated with the OS detected device
     */
    public abstract void onInvalidDevice(final String deviceDebugName, final int usbId);

    /**
     * Tells application that the data-transfer operation could not initialize correctly
     * given the provided usb device
     *
     * @param exception {@link GarminUsbException} describing the failure
     */
    public abstract void onTransferInitFailed(GarminUsbDeviceInfo device, GarminUsbException exception);

    /**
     * Tells application progress of data-transfers
     *
     * @param percentage progress of the transfer
     */
    public abstract void onTransferProgress(GarminUsbDeviceInfo device, Integer percentage);

    /**
     * Tells application that the data-transfer has started.
     */
    public abstract void onTransferStarted(GarminUsbDeviceInfo device);

    /**
     * Tells application that the data-transfer has completed.
     */
    public abstract void onTransferComplete(GarminUsbDeviceInfo device);

    /**
     * Tells application that an error occurred while performing a data-transfer.
     *
     * @param e Provides the error of the interrupted transfer
     */
    public abstract void onTransferFailed(GarminUsbDeviceInfo device, GarminUsbException e);

    /**
     * Notifies user that a Garmin device has been removed from the usb bus
     *
     * @param usbId Usb Identifier associated with the device
     * @see GarminUsbDeviceInfo
     */
    public abstract void onDeviceDisconnected(int usbId, GarminUsbDeviceInfo deviceInfo, SettableFuture<Boolean> deviceReconnectCall);

    /**
     * Notifies user that a Garmin device has been plugged into the usb bus
     *
     * @param usbId Usb Identifier associated with device initiating transfer query
     * @see GarminUsbDeviceInfo
     */
    public abstract void onDeviceDiscovered(int usbId, GarminUsbDeviceInfo deviceInfo, SettableFuture<Boolean> deviceTransferCall);

    /**
     * Notifies the application that device has been reconnected
     *
     * @param usbId Usb Identifier associated with device initiating transfer query
     * @see GarminUsbDeviceInfo
     */
    public abstract void onDeviceReconnected(int usbId, GarminUsbDeviceInfo deviceInfo, SettableFuture<Boolean> deviceTransferCall);

    /**
     * Notifies the user that the reconnect query for a disconnected device was cancelled
     *
     * @see GarminUsbDeviceInfo
     */
    public abstract void onDeviceReconnectQueryCancelled(GarminUsbDeviceInfo device);

    /**
     * Notifies the user that an invalid device transfer occurred
     *
     * @see GarminUsbDeviceInfo
     */
    public abstract void onInvalidTransfer(GarminUsbDeviceInfo device);
}

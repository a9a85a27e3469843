package com.garmin.health;

import android.database.Cursor;

import com.garmin.health.customlog.DataOrdering;
import com.garmin.health.customlog.LoggingType;
import com.garmin.health.usb.UsbDeviceInfo;

import java.time.OffsetDateTime;
import java.util.function.Consumer;

/**
 * Base facade that forwards device and logged-data requests to its delegates.
 */
public abstract class BaseDeviceFacade {
    /**
     * Delegates are passed in once at construction and never replaced; every public method
     * forwards to one of them with no checks of its own (memoryLow only to a device delegate that
     * has a low-memory hook).
     */
    private final DeviceManager5 deviceDelegate;
    private final CustomLogUploader dataDelegate;

    /**
     * Neither delegate is checked for null here, so a null delegate fails only when a method that
     * uses it is first called.
     */
    public BaseDeviceFacade(DeviceManager5 deviceDelegate, CustomLogUploader dataDelegate) {
        this.deviceDelegate = deviceDelegate;
        this.dataDelegate = dataDelegate;
    }

/**
 * Attempt to kick off a USB transfer
 *
 * @param transportDelegate transport used for the transfer
 * @param usbInfo information on the device that is requiring the transfer
 * @return the result reported by the device delegate
 * @throws Exception if the device delegate fails
 */
public boolean attemptUsbTransfer(UsbTransport transportDelegate,
        UsbDeviceInfo usbInfo) throws Exception {
    // Exceptions from the delegate pass straight to the caller, which is why this method declares
    // a checked Exception.
    return this.deviceDelegate.attachUsb(
            transportDelegate,
            usbInfo
    );
}

/**
 * Sends a debug command to the device
 *
 * @param dataOut data payload sent to debug
 * @param dataIn receiver of the response payload
 */
public void debugCommand(byte[] dataOut, Consumer<byte[]> dataIn) {
    // The response reaches dataIn through the delegate, so it may arrive after this method
    // returns.
    this.deviceDelegate.sendMessage(dataOut, dataIn);
}

/**
 * Queries the data source for the number of continuous time entries logged between the given dates
 * @param logType type of log requested
 * @param startDate lower bound for results
 * @param endDate upper bound for results
 * @param continuousTimeRecordCount receiver of number of continuous time entries logged
 */
public void getLoggedDataCount(String macAddress, LoggingType logType,
        OffsetDateTime startDate, OffsetDateTime endDate,
        Consumer<Integer> continuousTimeRecordCount) {
    // The count is delivered through the consumer instead of being returned, so callers must not
    // assume it is ready on return.
    this.dataDelegate.countLogs(macAddress, logType, startDate, endDate,
            continuousTimeRecordCount);
}

/**
 * Queries the data source for continuous time logged data
 *
 * The Consumer will receive a Cursor to the database with ContinuousTime records
 * matching the filtered criteria.
 *
 * @param logType type of log requested
 * @param startDate lower bound for results
 * @param endDate upper bound for results
 * @param filterOrder ordering of the continuous time data returned
 * @param dataStream is the Consumer for the data
 */
public void getLoggedDataStream(String macAddress, LoggingType logType,
        OffsetDateTime startDate, OffsetDateTime endDate,
        DataOrdering filterOrder, Consumer<Cursor> dataStream) {
    // The cursor handed to dataStream comes from the delegate; this facade neither reads nor
    // closes it.
    this.dataDelegate.queryLogs(macAddress, logType, startDate, endDate, filterOrder,
            dataStream);
}

    /**
     * Trigger a Memory Low event.
     */
    public void memoryLow() {
        // Only the device delegate receives this call; the data delegate is not told. Its
        // low-memory hook releases its devices and does not read the context.
        if (deviceDelegate instanceof AppLifecycleHook) {
            ((AppLifecycleHook) deviceDelegate).onLowMemory(null);
        }
    }

    /**
     * Registers the companion device delegate
     * @param delegate the companion device delegate
     */
    public void registerCompanionDeviceDelegate(FeatureChecker delegate) {
        // The feature checker goes to the device delegate unchanged.
        this.deviceDelegate.setFeatureChecker(delegate);
    }

    /**
     * Queries for a transfer being in progress on the given USB device.
     *
     * @param usbInfo is the UsbDeviceInfo of the device whose transfer status should be retrieved.
     * @return true if a transfer has been started and is still in progress.
     */
    public boolean usbTransferInProgress(UsbDeviceInfo usbInfo) {
        // Answers for one USB device only, identified by the UsbDeviceInfo the caller passes in.
        return this.deviceDelegate.hasUsbDevice(usbInfo);
    }

}

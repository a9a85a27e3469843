/*
 * Fallback health service stub that answers calls without doing any work. Each override except
 * asBinder first logs a warning through logServiceDied, naming a method. It then either returns a
 * fixed default (null, false, an empty list or a null future wrapper) or, for callback-style
 * calls, posts the default result to the shared Handler. Posting makes the callback run later on
 * that handler's thread, not inside the caller's stack. The logger and handler are set once at
 * construction and are shared by every method; there is no other state and no required call order.
 */
package com.garmin.health;

import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.listeners.IRealTimeDataListener;
import com.garmin.health.usb.UsbDeviceInfo;

import java.util.Collections;
import java.util.List;

/**
 * No-op implementation of the {@link GarminHealthServiceStub.HealthServiceStub} base
 * class, used when the Health Service is not available.
 *
 * For all implemented methods within this class:
 *
 * <ul>
 *     <li>A log message requesting re-initialization of the Health Service is written to the logging system.</li>
 *     <li>If a return value is specified in the unimplemented interface method, a default or null/void value is returned.</li>
 *     <li>If a callback parameter is specified in the interface method, the result is returned via a {@link Handler}.</li>
 * </ul>
 */
public class DefaultHealthServiceStub extends GarminHealthServiceStub.HealthServiceStub {
    /**
     * Receives one warning per call from each override except asBinder.
     */
    private final GarminLogger logger;
    /**
     * Used only by fetchSummaries, fetchRecords, queryLogs, queryLogRange, fetchSamples and
     * startScan, which post their default results here.
     */
    private final Handler handler;

    /**
     * Create a stub on the provided handler and logger.
     *
     * @param logger The logger to log additional messages to
     * @param handler The Handler on which callbacks are posted
     */
    public DefaultHealthServiceStub(GarminLogger logger, Handler handler) {
        this.logger = logger;
        this.handler = handler;
    }

    /**
     * The name fills the %s placeholder, so passing "isInitialized" produces a warning containing
     * "[isInitialized()]". The logger is passed in explicitly even though every caller here passes
     * the field.
     */
    private void logServiceDied(final String methodName, final GarminLogger logger) {
        logger.warn(
            "Garmin Health Service has Died. This call to method [%s()] will return defaulted values. Please reinitialize the Health SDK Service.",
            methodName
        );
    }

    //-- No-op Implementations --//

    @Override
    public IBinder asBinder() {
        // The only override that neither logs nor posts anything.
        return null;
    }

    /**
     * Delivers false through onFlag on the handler's thread; the method itself returns before the
     * callback runs.
     */
    @Override
    public void fetchSummaries(String remoteDeviceId, Consumer2 booleanCallback) throws RemoteException {
        logServiceDied("hasLoggedData", logger);
        handler.post(() -> {
            // Runnable.run cannot throw checked exceptions, so a RemoteException from the callback
            // is caught inside the runnable and dropped; the same pattern repeats in every posted
            // callback below.
            try {
                booleanCallback.onFlag(false);
            } catch (RemoteException e) {}
        });
    }

    /**
     * Delivers a null logging result, so the callback must accept null.
     */
    @Override
    public void fetchRecords(String remoteDeviceId, long startTimestamp, long endTimestamp, Consumer2 loggingResultCallback) throws RemoteException {
        logServiceDied("getLoggedDataForDevice", logger);
        handler.post(() -> {
            try {
                loggingResultCallback.onLoggingResult(null);
            } catch (RemoteException e) {}
        });
    }

    /**
     * Delivers a null cursor to the callback.
     */
    @Override
    public void queryLogs(String remoteDeviceId, String activityId, long startTimestamp, long endTimestamp, String loggedFormat, Consumer2 loggedDataCursorCallback) throws RemoteException {
        logServiceDied("getLoggedDataStream", logger);
        handler.post(() -> {
            try {
                loggedDataCursorCallback.onCursor(null);
            } catch (RemoteException e) {}
        });
    }

    /**
     * Delivers -1 as the status instead of null.
     */
    @Override
    public void queryLogRange(String remoteDeviceId, String loggingType, long startTimeMs, long endTimeMs, Consumer2 callback) throws RemoteException {
        logServiceDied("getLoggedDataCount", logger);
        handler.post(() -> {
            try {
                callback.onStatus(-1);
            } catch (RemoteException e) {}
        });
    }

    /**
     * Returns null rather than a GHException object; no real-time data is started.
     */
    @Override
    public GHException startRealTimeData(String remoteDeviceId, List<RealTimeDataType> realTimeDataTypes) throws RemoteException {
        logServiceDied("enableRealTimeData", logger);
        return null;
    }

    /**
     * Reports false; no client is unregistered.
     */
    @Override
    public boolean unregisterClient(long clientId) throws RemoteException {
        logServiceDied("registerClientId", logger);
        return false;
    }

    /**
     * Only logs; the delegate is not stored anywhere.
     */
    @Override
    public void setCompanionDelegate(CompanionDeviceDelegate companionDeviceDelegate) throws RemoteException {
        logServiceDied("registerCompanionDeviceDelegate", logger);
    }

    /**
     * Returns null, so callers get no device definition interface from this stub.
     */
    @Override
    public DeviceDefinitionInterface getDeviceService() throws RemoteException {
        logServiceDied("getDeviceDefinitionInterface", logger);
        return null;
    }

    @Override
    public boolean isInitialized() throws RemoteException {
        logServiceDied("isInitialized", logger);
        return false;
    }

    @Override
    public RequestManagerInterface getSettingsService() throws RemoteException {
        logServiceDied("getRequestManagerInterface", logger);
        return null;
    }

    @Override
    public IDevice getDeviceByAddress(String macAddress) throws RemoteException {
        logServiceDied("getDevice", logger);
        return null;
    }

    @Override
    public GHException unregisterRealTimeListener(IRealTimeDataListener iRealTimeDataListener, List<RealTimeDataType> realTimeDataTypes) throws RemoteException {
        logServiceDied("removeRealTimeDataListener", logger);
        return null;
    }

    @Override
    public ProbeInterface getHealthService() throws RemoteException {
        logServiceDied("getProbeInterface", logger);
        return null;
    }

    /**
     * The command is not sent; null comes back.
     */
    @Override
    public byte[] sendRawCommand(byte[] debugCommand) throws RemoteException {
        logServiceDied("debugCommand", logger);
        return null;
    }

    /**
     * Unlike the other callback methods, this one declares no RemoteException; it delivers a null
     * device through onDevice on the handler.
     */
    @Override
    public void startScan(Consumer2 consumer2, PairingCallbackTarget pairingCallbackTarget, ScannedBleDevice scannedBleDevice) {
        logServiceDied("pair", logger);
        handler.post(() -> {
            try {
                consumer2.onDevice(null);
            } catch (RemoteException e) {}
        });
    }

    @Override
    public boolean removeEventListener(DeviceConnectionStateListener2 deviceConnectionStateListener) throws RemoteException {
        logServiceDied("removeConnectionStateListener", logger);
        return false;
    }

    @Override
    public boolean removeListener(DevicePairedStateListener2 devicePairedStateListener) throws RemoteException {
        logServiceDied("removePairedStateListener", logger);
        return false;
    }

    /**
     * Returns an immutable empty list, so callers cannot add to the result.
     */
    @Override
    public List<String> getDeviceAddresses() throws RemoteException {
        logServiceDied("getPairedDevices", logger);
        return Collections.emptyList();
    }

    /**
     * Returns a NullFutureWrapper object instead of null.
     */
    @Override
    public FutureWrapper getDeviceSession(String macAddress) throws RemoteException {
        logServiceDied("forget", logger);
        return new FutureWrapper.NullFutureWrapper();
    }

    @Override
    public boolean registerScanner(DeviceScannerCallback scanner) throws RemoteException {
        logServiceDied("registerGarminDeviceScanner", logger);
        return false;
    }

    @Override
    public GHException stopRealTimeData(String remoteDeviceId, List<RealTimeDataType> realTimeDataTypes) throws RemoteException {
        logServiceDied("disableRealTimeData", logger);
        return null;
    }

    @Override
    public boolean removeStatusListener(SyncListener2 syncListener) throws RemoteException {
        logServiceDied("removeSyncListener", logger);
        return false;
    }

    @Override
    public GHException registerRealTimeListener(IRealTimeDataListener iRealTimeDataListener, List<RealTimeDataType> realTimeDataTypes) throws RemoteException {
        logServiceDied("addRealTimeDataListener", logger);
        return null;
    }

    /**
     * Same as fetchSummaries: false is posted through onFlag regardless of the time range.
     */
    @Override
    public void fetchSamples(String remoteDeviceId, long startTimeMS, long endTimeMS, Consumer2 booleanCallback) throws RemoteException {
        logServiceDied("hasLoggedDataWithInterval", logger);
        handler.post(() -> {
            try {
                booleanCallback.onFlag(false);
            } catch (RemoteException e) {}
        });
    }

    /**
     * Returns false for any device and range.
     */
    @Override
    public boolean hasLogs(String remoteDeviceId, long startTimeMS, long endTimeMS) throws RemoteException {
        logServiceDied("deleteData", logger);
        return false;
    }

    @Override
    public boolean addEventListener(DeviceConnectionStateListener2 deviceConnectionStateListener) throws RemoteException {
        logServiceDied("addConnectionStateListener", logger);
        return false;
    }

    @Override
    public boolean addListener(DevicePairedStateListener2 devicePairedStateListener) throws RemoteException {
        logServiceDied("addPairedStateListener", logger);
        return false;
    }

    @Override
    public boolean unregisterScanner(DeviceScannerCallback scanner) throws RemoteException {
        logServiceDied("unregisterGarminDeviceScanner", logger);
        return false;
    }

    @Override
    public boolean addStatusListener(SyncListener2 syncListener) throws RemoteException {
        logServiceDied("addSyncListener", logger);
        return false;
    }

    /**
     * Returns null and attaches nothing.
     */
    @Override
    public GHException attachUsbDevice(UsbTransportCallback usbTransferDelegate, UsbDeviceInfo deviceInfo) throws RemoteException {
        logServiceDied("attemptUsbTransfer", logger);
        return null;
    }

    /**
     * Reports false; no access is requested.
     */
    @Override
    public boolean requestUsbAccess(UsbDeviceInfo deviceInfo) throws RemoteException {
        logServiceDied("usbTransferInProgress", logger);
        return false;
    }
}

package com.garmin.health;

import com.garmin.health.customlog.DataSource;
import com.garmin.health.customlog.LegacyLoggingStatus;
import com.garmin.health.customlog.LoggingResult;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;

/**
 * Facade for device management, connection and pairing listeners, scanners and logged data.
 */
public abstract class DeviceManagerFacade extends BaseDeviceFacade {
    /**
     * These hold the same instances the base class keeps, so that this class can reach them
     * itself.
     */
    private final DeviceManager5 deviceDelegate;
    private final CustomLogUploader dataDelegate;
    /**
     * One cached thread pool, static and shared by all instances, runs the merged-result callbacks
     * and is never shut down here.
     */
    private final static ListeningExecutorService callbackExecutor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());

    protected DeviceManagerFacade(DeviceManager5 deviceDelegate, CustomLogUploader dataDelegate) {
        super(deviceDelegate, dataDelegate);
        this.deviceDelegate = deviceDelegate;
        this.dataDelegate = dataDelegate;
    }

    /**
     * Requests that devices test their current connection status for liveness
     *
     * @param  macAddress A String representing the device to be tested
     * @return A future that will fulfill after the requested devices test the connection
     */
    public Future<Boolean> requestConnectionCheck(String macAddress) {
        // The check runs only for the one device named by macAddress.
        return deviceDelegate.requestConnectionCheck(macAddress);
    }

    /**
     * Adds a callback listener for device connection state changes.
     *
     * @param listener The device connected state listener object.
     * @return true if connection add successful, otherwise false.
     */
    public boolean addConnectionStateListener(DeviceConnectionStateListener listener) {
        return deviceDelegate.addConnectionStateListener(listener);
    }

    /**
     * Adds a callback listener for device paired state changes.
     *
     * @param listener The device paired state listener object.
     * @return true if connection add successful, otherwise false.
     */
    public boolean addPairedStateListener(DevicePairedStateListener listener) {
        return deviceDelegate.addPairedStateListener(listener);
    }

    /**
     * Verifies if logged data is present in the device for the timestamp range passed as the argument.
     *
     * @param macAddress  is the mac address for the device whose log data is verified.
     * @param start       is the time where the checked range starts.
     * @param end         is the time marking the end point.
     * @param onLogExists is the handler that is called with the result.
     */
    public void checkDataInRange(String macAddress, long start, long end, Consumer<Boolean> onLogExists) {
        // The answer arrives through onLogExists, not as a return value.
        this.dataDelegate.hasLoggingData(macAddress, start, end, onLogExists);
    }

    /**
     * Gets a paired Device object by its macAddress
     *
     * @param macAddress The string representation of the macAddress of the device
     * @return The Device object specified by macAddress
     */
    public Device getDevice(final String macAddress) {
        // May return null for an unknown address; fetchLoggingResults uses that to pick its path.
        return this.deviceDelegate.getDeviceByAddress(macAddress);
    }

    /**
     * Get a set of paired devices.
     *
     * @return the set of paired devices.
     */
    public Set<Device> getPairedDevices() {
        return this.deviceDelegate.getDevices();
    }

    /**
     * Register the given {@link GarminDeviceScanner}.
     *
     * @param scanner A user-implemented subclass of a {@link GarminDeviceScanner}.
     * @return the result reported by the device delegate.
     */
    public boolean registerGarminDeviceScanner(GarminDeviceScanner scanner) {
        return this.deviceDelegate.addScanner(scanner);
    }

    /**
     * Removes a callback listener for device connection state changes.
     *
     * @param listener The device connected state listener object to remove.
     * @return true if removal was successful, false otherwise.
     */
    public boolean removeConnectionStateListener(DeviceConnectionStateListener listener) {
        return deviceDelegate.removeConnectionStateListener(listener);
    }

    /**
     * Removes a callback listener for device paired state changes.
     *
     * @param listener The device paired state listener object to remove.
     * @return true if removal was successful, false otherwise.
     */
    public boolean removePairedStateListener(DevicePairedStateListener listener) {
        return deviceDelegate.removePairedStateListener(listener);
    }

    /**
     * Unregister the given {@link GarminDeviceScanner}.
     *
     * @param scanner A user-implemented subclass of a  {@link GarminDeviceScanner}
     * @return the result reported by the device delegate.
     */
    public boolean unregisterGarminDeviceScanner(GarminDeviceScanner scanner) {
        return this.deviceDelegate.removeScanner(scanner);
    }

    /**
     * Requests the current logging status for the device and delivers it via the passed consumer.
     *
     * @param macAddress is the mac address for the device whose logging status is being requested
     * @param logType is the specific log being requested
     * @param onStatusReceived is the receiver for the logging status
     * @return a future for the request
     */
    public ListenableFuture<Void> requestLoggingStatus(String macAddress,
            DataSource logType, Consumer<LegacyLoggingStatus> onStatusReceived) {
        return this.deviceDelegate.startLogging(macAddress, logType, onStatusReceived);
    }

    /**
     * Sets the current logging status for the device and delivers the new status via the passed consumer.
     *
     * @param macAddress is the mac address for the device whose logging status is being set
     * @param logType is the specific log being set
     * @param enabled is the desired state of the log type being set
     * @param interval is the logging interval
     * @param onStatusReceived is the receiver for the logging status
     * @return a future for the request
     */
    public ListenableFuture<Void> setLoggingState(String macAddress,
            DataSource logType, boolean enabled, int interval,
            Consumer<LegacyLoggingStatus> onStatusReceived) {
        return this.deviceDelegate.startLogging(macAddress, logType, enabled, interval, onStatusReceived);
    }

    /**
     * Sets the current logging status for the device and delivers the new status via the passed consumer.
     *
     * @param macAddress is the mac address for the device whose logging status is being set
     * @param logType is the specific log being set
     * @param enabled is the desired state of the log type being set
     * @param onStatusReceived is the receiver for the logging status
     * @return a future for the request
     */
    public ListenableFuture<Void> setLoggingEnabled(String macAddress, DataSource logType, boolean enabled,
                                                    Consumer<LegacyLoggingStatus> onStatusReceived) {
        return this.deviceDelegate.startLogging(macAddress, logType, enabled, onStatusReceived);
    }

    /**
     * Verifies whether any log data exists on the device.
     *
     * @param macAddress is the mac address for the device where the data should be fetch from.
     * @param onLogsPresent is the Consumer that will called with a boolean flag: true if log data is present on the device, false otherwise.
     */
    public void checkDataAvailable(String macAddress, Consumer<Boolean> onLogsPresent) {
        // Forwards to the data delegate's hasLoggingData under a different name.
        this.dataDelegate.hasLoggingData(macAddress, onLogsPresent);
    }

    /**
     * Upload a log for the specific device.
     *
     * @param macAddress is the mac address for the device where the log should be fetched from.
     * @param startTime is the time marking the start of the requested range.
     * @param endTime is the time marking the end of the requested range.
     * @param onRecordsReceived is the Consumer called with the log data.
     */
    public void fetchLoggingResults(String macAddress, long startTime, long endTime, Consumer<LoggingResult> onRecordsReceived) {
        // A known device takes the two-future path below; an unknown one gets a single direct
        // upload.
        if (getDevice(macAddress) != null){
            // The upload completes fetchFuture; the merge callback runs once both futures are set.
            SettableFuture<LoggingResult> fetchFuture = SettableFuture.create();
            // The upload reports to fetchFuture, whose result reaches onRecordsReceived through the
            // merge callback below.
            this.dataDelegate.getLoggingData(macAddress, startTime, endTime, fetchFuture::set);

            // The delegate has no fitness upload of its own: a second getLoggingData returns the same
            // records, which the merge would list twice, so this part stays empty.
            SettableFuture<LoggingResult> fitnessFuture = SettableFuture.create();
            fitnessFuture.set(null);

            // allAsList succeeds only when both futures succeed, and fails as soon as either one
            // fails.
            ListenableFuture<List<LoggingResult>> listListenableFuture = Futures.allAsList(fetchFuture, fitnessFuture);
            Futures.addCallback(listListenableFuture, new FutureCallback<List<LoggingResult>>() {
                @Override
                public void onSuccess(List<LoggingResult> loggingResults) {
                    if (loggingResults == null) {
                        // A null list is sent on as null, not as an empty result.
                        onRecordsReceived.accept(null);
                    } else {
                        onRecordsReceived.accept(mergeLoggingResults(loggingResults));
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Any failure reaches the consumer as null, so a null result cannot tell a
                    // failure apart from no data.
                    onRecordsReceived.accept(null);
                }
            }, callbackExecutor);
        } else {
            // With no paired device found, the delegate's upload delivers to the consumer on its
            // own.
            this.dataDelegate.getLoggingData(macAddress, startTime, endTime, onRecordsReceived);
        }
    }

    /**
     * Concatenates every list type across all results in input order, with no deduplication or
     * sorting.
     */
    private static LoggingResult mergeLoggingResults(List<LoggingResult> loggingResultList) {
        // An empty input list gives null rather than an empty result.
        if (loggingResultList.size() == 0){
            return null;
        }

        LoggingResult.LoggingResultBuilder result = new LoggingResult.LoggingResultBuilder();

        for (LoggingResult loggingResult : loggingResultList){
            // Null results are skipped; if every entry is null, the builder still builds with its
            // lists left as they started.
            if (loggingResult == null){
                continue;
            }

            // Each target list is created the first time a non-null result is seen, so any
            // non-null input leaves every list non-null, empty if no input had data.
            if (result.getZeroCrossingList() == null){
                result.setZeroCrossingList(new ArrayList<>());
            }
            // A null source list adds nothing; it does not clear what earlier results added.
            if (loggingResult.getLoggedZeroCrossingList() != null){
                result.getZeroCrossingList().addAll(loggingResult.getLoggedZeroCrossingList());
            }

            if (result.getStressList() == null){
                result.setStressList(new ArrayList<>());
            }
            if (loggingResult.getLoggedStressList() != null){
                result.getStressList().addAll(loggingResult.getLoggedStressList());
            }


            if (result.getStepList() == null){
                result.setStepList(new ArrayList<>());
            }
            if (loggingResult.getLoggedStepList() != null){
                result.getStepList().addAll(loggingResult.getLoggedStepList());
            }

            if (result.getSpo2List() == null){
                result.setSpo2List(new ArrayList<>());
            }
            if (loggingResult.getLoggedSpo2List() != null){
                result.getSpo2List().addAll(loggingResult.getLoggedSpo2List());
            }

            if (result.getRespirationList() == null){
                result.setRespirationList(new ArrayList<>());
            }
            if (loggingResult.getLoggedRespirationList() != null){
                result.getRespirationList().addAll(loggingResult.getLoggedRespirationList());
            }
            if (result.getBbiList() == null){
                result.setBbiList(new ArrayList<>());
            }
            if (loggingResult.getLoggedBBIList() != null){
                result.getBbiList().addAll(loggingResult.getLoggedBBIList());
            }

            if (result.getHeartRateList() == null){
                result.setHeartRateList(new ArrayList<>());
            }
            if (loggingResult.getLoggedHeartRateList() != null){
                result.getHeartRateList().addAll(loggingResult.getLoggedHeartRateList());
            }

            if (result.getActigraphyList() == null){
                result.setActigraphyList(new ArrayList<>());
            }
            if (loggingResult.getLoggedActigraphyList() != null){
                result.getActigraphyList().addAll(loggingResult.getLoggedActigraphyList());
            }

            if (result.getAccelerometerList() == null){
                result.setAccelerometerList(new ArrayList<>());
            }
            if (loggingResult.getLoggedAccelerometerList() != null){
                result.getAccelerometerList().addAll(loggingResult.getLoggedAccelerometerList());
            }

            if (result.getGyroscopeList() == null){
                result.setGyroscopeList(new ArrayList<>());
            }
            if (loggingResult.getLoggedGyroscopeList() != null){
                result.getGyroscopeList().addAll(loggingResult.getLoggedGyroscopeList());
            }

            if (result.getEnhancedBbiList() == null){
                result.setEnhancedBbiList(new ArrayList<>());
            }
            if (loggingResult.getLoggedEnhancedBBIList() != null){
                result.getEnhancedBbiList().addAll(loggingResult.getLoggedEnhancedBBIList());
            }

            if (result.getWristStatusList() == null){
                result.setWristStatusList(new ArrayList<>());
            }
            if (loggingResult.getLoggedWristStatusList() != null){
                result.getWristStatusList().addAll(loggingResult.getLoggedWristStatusList());
            }
        }

        return result.build();
    }

    /**
     * Deletes the logged data of the device for the timestamp range passed as the argument.
     *
     * @param macAddress is the mac address for the device whose log data is deleted.
     * @param start      is the time where the deleted range starts.
     * @param end        is the time marking the end point.
     * @return true if the internal implementation succeeds at executing the command.
     */
    public boolean deleteData(String macAddress, long start, long end) {
        return this.dataDelegate.deleteData(macAddress, start, end);
    }
}

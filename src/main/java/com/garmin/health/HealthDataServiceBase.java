/*
 * Shared base for the health data service, tying the main, logging and device databases to
 * logged-data queries, FIT-file lookups, id mappings and log writes. DatabaseSet must be built
 * first, since it initializes the three database singletons that the constructor then holds.
 * Records may be logged under a MAC address and also under a unit id mapped from it, so reads
 * first look up that mapping and then query or merge both keys. Asynchronous work runs on the
 * shared IO executor and is tracked in pendingRequests until it finishes, so onLowMemory can
 * cancel it and notify callbacks with null.
 */
package com.garmin.health;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.health.customlog.DataOrdering;
import com.garmin.health.customlog.LoggingResult;
import com.garmin.health.customlog.LoggingType;
import com.garmin.health.database.GHDatabaseManager;
import com.garmin.health.database.GHDeviceDatabaseManager;
import com.garmin.health.database.GHLoggingDatabaseManager;
import com.garmin.health.database.dtos.ActigraphyDto;
import com.garmin.health.database.dtos.EnhancedBBIDto;
import com.garmin.health.database.dtos.FitFile;
import com.garmin.health.database.dtos.HeartRateLog;
import com.garmin.health.database.dtos.HeartRateVariabilityLog;
import com.garmin.health.database.dtos.PulseOxLog;
import com.garmin.health.database.dtos.RawAccelerometerLog;
import com.garmin.health.database.dtos.RawEcgLog;
import com.garmin.health.database.dtos.RawGyroscopeLog;
import com.garmin.health.database.dtos.RawPpgLog;
import com.garmin.health.database.dtos.RespirationLog;
import com.garmin.health.database.dtos.StepLog;
import com.garmin.health.database.dtos.StressLog;
import com.garmin.health.database.dtos.WristStatusDto;
import com.garmin.health.database.dtos.ZeroCrossingLog;
import com.garmin.health.internal.InitArgs;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base class for a Health Service implementation that contains shared components and functionality.
 */
abstract class HealthDataServiceBase implements CustomLogUploader, AppLifecycleHook {

    /**
     * Class to hold reference to 3 database instances. Used largely as a packaging object.
     */
    public static class DatabaseSet {
        /**
         * Main health database manager, read from its singleton after initialization.
         */
        protected final GHDatabaseManager database;
        protected final GHLoggingDatabaseManager loggingManager;
        protected final GHDeviceDatabaseManager deviceManager;

        /**
         * Databases are initialized in the order main, logging, device. An IOException from any of
         * them aborts construction as GarminHealthInitializationException, and the databases after
         * it stay uninitialized.
         */
        protected DatabaseSet(@NonNull Context context, @NonNull InitArgs initArgs) throws GarminHealthInitializationException {
            // All three key arrays are built from the same text, the app's package name followed
            // by a fixed suffix, and are encoded with the platform default charset.
            byte[] loggingKey = (context.getPackageName()  + "com.garmin.health.sdk").getBytes();
            byte[] deviceKey = (context.getPackageName()  + "com.garmin.health.sdk").getBytes();
            byte[] databaseKey = (context.getPackageName()  + "com.garmin.health.sdk").getBytes();
            try {
                // Initialize Database
                GHDatabaseManager.initialize(context, databaseKey, initArgs);
                // Initialized Logging Database
                GHLoggingDatabaseManager.Companion.initialize(context, loggingKey);
                // Initialize Device Database
                GHDeviceDatabaseManager.Companion.initialize(context, deviceKey, initArgs);
            }catch(IOException e) {
                throw new GarminHealthInitializationException("Opening Health SDK databases failed.", e);
            }
            // The instances are read only after all three initialize calls have returned, so they
            // refer to the initialized singletons.
            database = GHDatabaseManager.getInstance();
            loggingManager = GHLoggingDatabaseManager.Companion.getInstance();
            deviceManager = GHDeviceDatabaseManager.Companion.getInstance();
        }
    }
    private static final GarminLogger LOG = GarminLogger.forClass(HealthDataServiceBase.class);

    /**
     * Feature set from the init args. Every logged-data entry point checks hasLoggingFeatures
     * before it touches the logging database.
     */
    protected final LicenseFeatures licenseManager;
    protected final GHDatabaseManager databases;
    protected final GHLoggingDatabaseManager loggingDatabase;
    /**
     * Handler on the main looper, used to deliver hasLoggingData results on the main thread.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tracks in-flight work under a random operation id, holding the future and, where one exists,
     * the caller's callback. Tasks remove their own entry when done; onLowMemory cancels whatever
     * is left and clears the map.
     */
    protected final Map<UUID, Pair<Future<?>, Consumer<?>>> pendingRequests = new ConcurrentHashMap<>();
    protected final GHDeviceDatabaseManager deviceDatabase;

    protected HealthDataServiceBase(@NonNull InitArgs initArgs, @NonNull DatabaseSet databases) {
        this.databases = databases.database;
        this.loggingDatabase = databases.loggingManager;
        this.deviceDatabase = databases.deviceManager;
        licenseManager = initArgs.getFeatureSet();
    }

    @Override
    public void hasLoggingData(@NonNull String deviceId, long startTimestamp, long endTimestamp, @NonNull Consumer<Boolean> logCompletionCallback) {
        // Without the logging license, the callback gets false at once on the calling thread.
        // Otherwise the range query runs on the IO executor and the answer is posted to the main
        // thread.
        if (!licenseManager.hasLoggingFeatures()) {
            logCompletionCallback.accept(false);
            return;
        }
        UUID operationId = UUID.randomUUID();
        // The pair keeps the callback so onLowMemory can cancel this query and answer the callback
        // with null.
        pendingRequests.put(operationId, new Pair<>(AsyncUtils.getIoExecutor().submit(() -> {
            boolean result = loggingDatabase.hasData(
                    deviceId,
                    startTimestamp,
                    endTimestamp
            );
            mainHandler.post(() -> logCompletionCallback.accept(result));
            // The entry is removed only after the result has been posted, so it stays tracked
            // until the callback is queued.
            pendingRequests.remove(operationId);
        }), logCompletionCallback));
    }

    /**
     * Subclasses supply the persistence APIs below, and each must be non-null.
     */
    @NonNull
    public abstract Persistence.KeyValueStore getBondingApi();

    @NonNull
    public abstract DeviceDatabaseDelegate getDeviceManager();

    @NonNull
    public abstract Persistence.NoteApi getDeviceListApi();

    @NonNull
    public abstract Persistence.ProfileApi getDeviceSettingsApi();

    @NonNull
    public abstract Persistence.RecordApi getSupportDeviceApi();

    @NonNull
    public abstract FitFileStore.FitFileListener getFileApi();

    @NonNull
    public abstract Persistence.DeviceApi getSettingsApi();

    @NonNull
    public abstract Persistence.PayloadApi getFileTransferApi();

    @NonNull
    public abstract Persistence.PayloadFileApi getDeviceXmlApi();

    @NonNull
    public Persistence.FitFileApi fitFileQueries() {
        // Each method forwards directly to a fitFileDao query whose name differs from the
        // interface name; for example, getFitFilesPage runs the processed-files-for-date query.
        // The DAO query, not the interface name, defines which files come back.
        return new Persistence.FitFileApi() {
            @Override
            public List<FitFile> getFitFiles(long deviceId, int limit) {
                return databases.getDatabase().fitFileDao().getUnprocessedFilesLimited(deviceId, limit);
            }

            @Override
            public List<FitFile> getFitFilesPage(long pageId, int pageSize) {
                return databases.getDatabase().fitFileDao().getProcessedFilesForDate(pageId, pageSize);
            }

            @Override
            public List<FitFile> getPendingFitFiles(long deviceId) {
                return databases.getDatabase().fitFileDao().getUnprocessedFiles(deviceId);
            }

            @Override
            public List<FitFile> getUnsyncedFitFiles(long deviceId) {
                return databases.getDatabase().fitFileDao().getUnprocessedLoggingFiles(deviceId);
            }

            @Override
            public FitFile getFitFile(long uid) {
                // The uid is passed as the argument of the first-unprocessed-logging-file query.
                return databases.getDatabase().fitFileDao().getFirstUnprocessedLoggingFile(uid);
            }

            @Override
            public int countFitFiles(long unitId) {
                return databases.getDatabase().fitFileDao().countUnprocessedLoggingFiles(unitId);
            }

            @Override
            public FitFile getFitFileByTime(long deviceId, long startMillis) {
                return databases.getDatabase().fitFileDao().getByStartTimestamp(deviceId, startMillis);
            }

        };
    }

    @NonNull
    public Persistence.FlagApi deviceIdMapper() {
        return new Persistence.FlagApi() {

            @NonNull
            @Override
            public ListenableFuture<Void> setLongValue(@NonNull String key, long val) {
                // Write-once: a mapping is stored only if the key has none yet, and an existing id
                // is kept. After "AA" maps to 42, setLongValue("AA", 7) still leaves 42, and the
                // returned future completes with null either way.
                return Futures.transformAsync(deviceDatabase.getDatabase().getKnownAddressDao().fetchId(key), cachedVal -> {
                    if (null == cachedVal) {
                        return deviceDatabase.getDatabase().getKnownAddressDao().submit(new DeviceAddressKey(key, val));
                    }

                    return Futures.immediateFuture(null);
                }, AsyncUtils.getIoExecutor());
            }

            @NonNull
            @Override
            public ListenableFuture<Long> getLongValue(@NonNull String key) {
                // Completes with the stored id, or with null when the key is unknown.
                return deviceDatabase.getDatabase().getKnownAddressDao().fetchId(key);
            }

            @NonNull
            @Override
            public ListenableFuture<Boolean> hasKey(@NonNull String key) {
                // Completes true exactly when fetchId yields a non-null id.
                return Futures.transform(deviceDatabase.getDatabase().getKnownAddressDao().fetchId(key), Objects::nonNull, AsyncUtils.getIoExecutor());
            }
        };
    }

    @NonNull
    public Persistence.ExtendedIdApi unitUsbIdMapper() {
        return new Persistence.ExtendedIdApi() {
            @NonNull
            @Override
            public ListenableFuture<Void> setNamedValue(long key, @NonNull String value) {
                // Stores the id with its name and no tag.
                return deviceDatabase.getDatabase().getKnownDeviceDao().store(key, value);
            }

            @NonNull
            @Override
            public ListenableFuture<Void> setNamedValueWithTag(long key, @NonNull String value, @NonNull String tag) {
                return deviceDatabase.getDatabase().getKnownDeviceDao().store(
                        new KnownDevice(
                                key,
                                value,
                                tag
                        )
                );
            }

            @Override
            public ListenableFuture<Long> lookupId(@Nullable Long key, @Nullable String value) {
                // Delegates to unitIdLookup, so a key takes precedence over the value, and the
                // returned future itself may be null.
                return unitIdLookup().lookupId(key, value);
            }
        };
    }

    @NonNull
    public Persistence.IdLookupApi unitIdLookup() {
        // Looks up the stored device by numeric key when one is given, otherwise by its string
        // value, and completes with the device's unit id, or null if none is stored. When both
        // arguments are null, or building the future throws, the lambda returns null instead of a
        // future, so callers must check for null before attaching callbacks.
        return (key, value) -> {
            try {
                if (key != null) {
                    return Futures.transform(deviceDatabase
                                    .getDatabase()
                                    .getKnownDeviceDao()
                                    .load(key),
                            device -> device == null ? null : Long.valueOf(device.getUnitId()),
                            AsyncUtils.getIoExecutor());
                } else if (value != null) {
                    return Futures.transform(deviceDatabase
                                    .getDatabase()
                                    .getKnownDeviceDao()
                                    .load(value),
                            device -> device == null ? null : Long.valueOf(device.getUnitId()),
                            AsyncUtils.getIoExecutor());
                }
                return null;
            }catch (Throwable t) {
                return null;
            }
        };
    }

    @NonNull
    public Persistence.ApiException logWriter() {
        return new Persistence.ApiException() {
            @Override
            public Throwable writeRecords(@NonNull LoggingType loggingType, @NonNull List<ContentValues> data) {
                try {
                    loggingDatabase.insertRecords(
                            loggingType,
                            data
                    );
                    return null;
                }catch (Throwable t) {
                    return t;
                }
            }
        };
    }

    @Override
    public boolean deleteData(@NonNull String deviceId, long startTimestamp, long endTimestamp) {
        LOG.debug("Deleting data for device=%s, startTimestamp=%d, endTimestamp=%d", new Object[]{deviceId, startTimestamp, endTimestamp}, true);
        // Only a range whose start is before its end is cleared. Equal or reversed bounds, e.g.
        // 100 to 100, return false without touching the database.
        if (startTimestamp < endTimestamp ) {
            loggingDatabase.clearDataInRange(
                    deviceId,
                    startTimestamp,
                    endTimestamp
            );
            return true;
        }
        return false;
    }

    /**
     * Requests current Logged Data from Local Database.
     *
     * @param deviceId       Unique Device Id, or null.
     * @param startTimestamp Start Time.
     * @param stopTimestamp  End Time.
     */
    private ListenableFuture<LoggingResult> requestLoggedData(@Nullable String deviceId, long startTimestamp, long stopTimestamp) {
        // A null device id yields an already completed future of null, which mergeResults skips.
        // This is the path taken when an address has no mapped unit id.
        if(deviceId == null) {
            return Futures.immediateFuture(null);
        }
        UUID operationId = UUID.randomUUID();
        ListenableFuture<LoggingResult> future = AsyncUtils.getIoExecutor().submit(() -> {
            LOG.debug("Requesting logged data keyed with [%s]", deviceId);
            LoggingResult result = loggingDatabase.queryLoggingResult(
                    deviceId,
                    startTimestamp,
                    stopTimestamp
            );
            LOG.debug("Logged data database, keyed with [%s], has data [%s]", deviceId, result.hasData());
            pendingRequests.remove(operationId);
            return result;
        });
        // Registered with a null callback, so onLowMemory cancels this query without notifying
        // anyone directly. The caller of getLoggingData is notified through the merged request's
        // own entry instead.
        pendingRequests.put(operationId, new Pair<>(future, null));
        return future;
    }

    @Override
    public void hasLoggingData(@NonNull String deviceId, @NonNull Consumer<Boolean> logStatusCallback) {
        // Covers all timestamps from 0 up to Long.MAX_VALUE.
        hasLoggingData(
                deviceId,
                0L,
                Long.MAX_VALUE,
                logStatusCallback
        );
    }

    @NonNull
    @Override
    public ListenableFuture<Void> getLoggingData(@NonNull String deviceId, long startTimestamp, long endTimestamp, @NonNull Consumer<LoggingResult> callback) {
        // Without the license, the callback receives null and the returned future fails with
        // IllegalStateException, so a caller that watches only the future still sees the error.
        if (!licenseManager.hasLoggingFeatures()) {
            callback.accept(null);
            return Futures.immediateFailedFuture(new IllegalStateException("Partner License does not support logged data."));
        }
        // Data may be stored under the mapped unit id as well as under the mac address
        ListenableFuture<LoggingResult> primaryDeviceIdLoggingResult = Futures.transformAsync(
                deviceDatabase.getDatabase().getKnownAddressDao().fetchId(deviceId),
                unitId -> {
                    // Queries under the unit id mapped from the address, or yields null when no
                    // mapping exists.
                    return requestLoggedData(
                                           unitId == null ? null : unitId.toString(),
                                            startTimestamp,
                                            endTimestamp
                    );
                }, AsyncUtils.getIoExecutor());
        // Runs alongside the mapped-id query. Both are needed because records may be stored under
        // either key.
        ListenableFuture<LoggingResult> macAddressLoggingResult = requestLoggedData(deviceId, startTimestamp, endTimestamp);
        UUID operationId = UUID.randomUUID();

        // allAsList fails if either query fails or is cancelled; in that case the merge function
        // does not run, the callback is not called, and only the returned future reports the
        // failure. Otherwise the merged result, with the unit-id part first, goes to the callback
        // on an IO executor thread, not the main thread.
        ListenableFuture<Void> resultFuture = Futures.transform(
                Futures.allAsList(
                        primaryDeviceIdLoggingResult,
                        macAddressLoggingResult
                ),
                mergeLoggingResult -> {
                    callback.accept(mergeResults(mergeLoggingResult));
                    pendingRequests.remove(operationId);
                    return null;
                }, AsyncUtils.getIoExecutor());
        // Registered with the callback so onLowMemory can cancel the merge and send null.
        pendingRequests.put(operationId, new Pair<>(resultFuture, callback));
        return resultFuture;
    }

    /**
     * Cancels all pending requests and notifies their callbacks with null.
     */
    @CallSuper
    @Override
    public void onLowMemory(@NonNull Context context) {
        // Entries whose future is missing or already done are skipped, but the clear below still
        // drops them.
        for(Pair<Future<?>, Consumer<?>> requestPair : pendingRequests.values()) {
            if(requestPair.first == null || requestPair.first.isDone()) {
                continue;
            }
            // cancel(true) allows a query that is already running to be interrupted.
            requestPair.first.cancel(true);
            // The cast is unchecked, so every stored callback, including the Boolean one from
            // hasLoggingData, receives null.
            if(requestPair.second != null) {
                ((Consumer<LoggingResult>) requestPair.second).accept(null);
            }
        }
        pendingRequests.clear();
    }
    @Nullable
    private static LoggingResult mergeResults(List<LoggingResult> results) {
        // An empty list gives null. A non-empty list whose entries are all null still goes through
        // the builder and yields a result in which this method set no lists.
        if(results.size() == 0) {
            return null;
        }else {
            LoggingResult.LoggingResultBuilder mergeBuilder = new LoggingResult.LoggingResultBuilder();
            for (LoggingResult result : results) {
                if(result == null) {
                    continue;
                }
                // For every non-null part, each category list is created once and the part's
                // entries are appended. Parts with 3 and 2 step logs merge into one list of 5 in
                // part order, and duplicates across parts are kept.
                if (mergeBuilder.getZeroCrossingList() == null) {
                    mergeBuilder.setZeroCrossingList(new ArrayList<>());
                }
                if (result.getLoggedZeroCrossingList() != null) {
                    mergeBuilder.getZeroCrossingList().addAll(result.getLoggedZeroCrossingList());
                }
                if (mergeBuilder.getStressList() == null) {
                    mergeBuilder.setStressList(new ArrayList<>());
                }
                if (result.getLoggedStressList() != null) {
                    mergeBuilder.getStressList().addAll(result.getLoggedStressList());
                }
                if (mergeBuilder.getStepList() == null) {
                    mergeBuilder.setStepList(new ArrayList<>());
                }
                if (result.getLoggedStepList() != null) {
                    mergeBuilder.getStepList().addAll(result.getLoggedStepList());
                }
                if (mergeBuilder.getSpo2List() == null) {
                    mergeBuilder.setSpo2List(new ArrayList<>());
                }
                if (result.getLoggedSpo2List() != null) {
                    mergeBuilder.getSpo2List().addAll(result.getLoggedSpo2List());
                }
                if (mergeBuilder.getRespirationList() == null) {
                    mergeBuilder.setRespirationList(new ArrayList<>());
                }
                if (result.getLoggedRespirationList() != null) {
                    mergeBuilder.getRespirationList().addAll(result.getLoggedRespirationList());
                }
                if (mergeBuilder.getBbiList() == null) {
                    mergeBuilder.setBbiList(new ArrayList<>());
                }
                if (result.getLoggedBBIList() != null) {
                    mergeBuilder.getBbiList().addAll(result.getLoggedBBIList());
                }
                if (mergeBuilder.getHeartRateList() == null) {
                    mergeBuilder.setHeartRateList(new ArrayList<>());
                }
                if (result.getLoggedHeartRateList() != null) {
                    mergeBuilder.getHeartRateList().addAll(result.getLoggedHeartRateList());
                }
                if (mergeBuilder.getActigraphyList() == null) {
                    mergeBuilder.setActigraphyList(new ArrayList<>());
                }
                if (result.getLoggedActigraphyList() != null) {
                    mergeBuilder.getActigraphyList().addAll(result.getLoggedActigraphyList());
                }
                if (mergeBuilder.getAccelerometerList() == null) {
                    mergeBuilder.setAccelerometerList(new ArrayList<>());
                }
                if (result.getLoggedAccelerometerList() != null) {
                    mergeBuilder.getAccelerometerList().addAll(result.getLoggedAccelerometerList());
                }
                if (mergeBuilder.getGyroscopeList() == null) {
                    mergeBuilder.setGyroscopeList(new ArrayList<>());
                }
                if (result.getLoggedGyroscopeList() != null) {
                    mergeBuilder.getGyroscopeList().addAll(result.getLoggedGyroscopeList());
                }
                if (mergeBuilder.getEnhancedBbiList() == null) {
                    mergeBuilder.setEnhancedBbiList(new ArrayList<>());
                }
                if (result.getLoggedEnhancedBBIList() != null) {
                    mergeBuilder.getEnhancedBbiList().addAll(result.getLoggedEnhancedBBIList());
                }
                if (mergeBuilder.getWristStatusList() == null) {
                    mergeBuilder.setWristStatusList(new ArrayList<>());
                }
                if (result.getLoggedWristStatusList() != null) {
                    mergeBuilder.getWristStatusList().addAll(result.getLoggedWristStatusList());
                }
            }
            LoggingResult result = mergeBuilder.build();
            // The part count in the log includes null parts.
            LOG.debug("Merged LoggingResult in %d Parts. Estimated Size = %d mb", results.size(), result.estimateSize());
            return result;
        }
    }
    /**
     * Varargs convenience over mergeResults.
     */
    private LoggingResult mergeAll(@NonNull LoggingResult... results) {
        return mergeResults(Arrays.asList(results));
    }

    public Collection<? extends DeviceInfo> getPairedDevices() {
        try {
            // get() blocks the calling thread until the device-info query completes; each DTO is
            // then wrapped in its DeviceInfo adapter.
            List<DeviceInfoDto> devices = deviceDatabase.getDatabase().getDeviceInfoDao().getAll().get();
            return devices
                    .stream()
                    .map(DeviceInfoDto.DeviceInfoDtoAdapter::new)
                    .collect(Collectors.toList());
        }catch(Exception e) {
            // Any failure yields null rather than an empty collection, so callers can tell a
            // failed lookup from having no devices.
            LOG.error("Error retrieving paired devices, skipping pre-initialize, will initialize later...", e);
            return null;
        }
    }

    @Override
    public void queryLogs(@NonNull String macAddress, @NonNull LoggingType loggingType, @NonNull OffsetDateTime startTime, @NonNull OffsetDateTime endTime, @NonNull DataOrdering order, @NonNull Consumer<Cursor> loggingDataCallback) {
        LOG.debug("Attempting getLoggedDataStream(%s, %s)", macAddress, loggingType);
        if (!licenseManager.hasLoggingFeatures()) {
            loggingDataCallback.accept(null);
            LOG.error("Partner License does not support logged data.");
            return;
        }
        // Resolves every id known for the address first; on success the cursor query covers the
        // address and its unit id together.
        Futures.addCallback(getKnownDeviceIds(macAddress), new FutureCallback<String[]>() {
            @Override
            public void onSuccess(@Nullable String[] deviceIds) {
                // A null id array is routed into onFailure, so both this case and a failed lookup
                // fall back to querying the address alone.
                if(deviceIds == null) {
                    onFailure(new IllegalArgumentException("Unknown error attempting to capture all known device ids.."));
                    return;
                }
                loggingDatabase.queryCursor(
                        deviceIds,
                        loggingType,
                        startTime,
                        endTime,
                        order,
                        loggingDataCallback
                );
            }

            @Override
            public void onFailure(Throwable t) {
                LOG.error("Error occurred attempting to capture device ids, falling back to provided macAddress", t);
                loggingDatabase.queryCursor(
                        new String[] {macAddress},
                        loggingType,
                        startTime,
                        endTime,
                        order,
                        loggingDataCallback
                );
            }
        }, AsyncUtils.getIoExecutor());
    }

    public ListenableFuture<String[]> getKnownDeviceIds(String macAddress) {
        // The address comes first, then the mapped unit id: "AA" mapped to 42 gives ["AA", "42"],
        // and an unmapped "AA" gives ["AA"].
        return Futures.transform(  deviceDatabase.getDatabase().getKnownAddressDao().fetchId(macAddress), (unitId) ->{
            if(unitId == null) {
                return new String[] {macAddress};
            }else {
                return new String[] {macAddress, unitId.toString()};
            }
        }, AsyncUtils.getIoExecutor());
    }

    @Override
    public void countLogs(@NonNull String macAddress, @NonNull LoggingType loggingType, @NonNull OffsetDateTime startTime, @NonNull OffsetDateTime endTime, @NonNull Consumer<Integer> loggingCountCallback) {
        // Mirrors queryLogs: without the license the callback gets null; otherwise records are
        // counted under all known ids, with the same fallback to the address alone.
        if (!licenseManager.hasLoggingFeatures()) {
            loggingCountCallback.accept(null);
            LOG.error("Partner License does not support logged data.");
            return;
        }
        Futures.addCallback(getKnownDeviceIds(macAddress), new FutureCallback<String[]>() {
            @Override
            public void onSuccess(@Nullable String[] deviceIds) {
                if(deviceIds == null) {
                    onFailure(new IllegalArgumentException("Unknown error attempting to capture all known device ids.."));
                    return;
                }
                loggingDatabase.countRecords(
                        deviceIds,
                        loggingType,
                        startTime,
                        endTime,
                        loggingCountCallback
                );
            }

            @Override
            public void onFailure(Throwable t) {
                LOG.error("Error occurred attempting to capture device ids, falling back to provided macAddress", t);
                loggingDatabase.countRecords(
                        new String[] {macAddress},
                        loggingType,
                        startTime,
                        endTime,
                        loggingCountCallback
                );
            }
        }, AsyncUtils.getIoExecutor());
    }

    /**
     * Writes each decoded log list into its logging DAO and returns the caught Throwable instead
     * of throwing, with null meaning success. The class is abstract, so a subclass provides the
     * concrete listener.
     */
    protected abstract class DatabaseLogWriter implements FitFileStore.FitFileListener {

        @Override
        public Throwable insertWristStatus(List<WristStatusDto> wristStatusLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getWristEventsDao().insertAll(wristStatusLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertGyroscope(List<RawGyroscopeLog> gyroscopeLogs) {
            try {
                // The gyroscope DAO uses insertLogs rather than insertAll.
                loggingDatabase.getLoggingDatabase().getGyroscopeDao().insertLogs(gyroscopeLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertAccelerometer(List<RawAccelerometerLog> accelerometerLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getAccelerometerDao().insertAll(accelerometerLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertPulseOx(List<PulseOxLog> pulseOxLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getPulseOxDao().insertAll(pulseOxLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertEcg(List<RawEcgLog> rawEcgLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getRawEcgDao().insertAll(rawEcgLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertPpg(List<RawPpgLog> rawPpgLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getRawPpgDao().insertAll(rawPpgLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertActigraphy(List<ActigraphyDto> actigraphyLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getActigraphyDao().insertAll(actigraphyLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertZeroCrossing(List<ZeroCrossingLog> zeroCrossingLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getZeroCrossingDao().insertAll(zeroCrossingLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertHeartRateVariability(List<HeartRateVariabilityLog> hrvLogs) {
            try {
                // Heart-rate-variability logs are stored through the BBI DAO.
                loggingDatabase.getLoggingDatabase().getBbiDao().insertAll(hrvLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertSteps(List<StepLog> stepLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getStepDao().insertAll(stepLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertEnhancedBbi(List<EnhancedBBIDto> enhancedBbiLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getEnhancedBbiDao().insertAll(enhancedBbiLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertRespiration(List<RespirationLog> respirationLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getRespirationDao().insertAll(respirationLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertHeartRate(List<HeartRateLog> heartRateLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getHeartRateDao().insertAll(heartRateLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }

        @Override
        public Throwable insertStress(List<StressLog> stressLogs) {
            try {
                loggingDatabase.getLoggingDatabase().getStressDao().insertAll(stressLogs);
                return null;
            } catch (Throwable throwable) {
                return throwable;
            }
        }
    }

    /**
     * Adapts a Kotlin continuation to a Guava SettableFuture, so Java code can call a suspend
     * function and then wait on or chain the future.
     */
    protected static class SettableContinuation<T> implements Continuation<T> {
        private final SettableFuture<T> future;

        public SettableContinuation(SettableFuture<T> future) {
            this.future = future;
        }

        @NonNull
        @Override
        public CoroutineContext getContext() {
            // No dispatcher or other context element is supplied, so resumption happens on
            // whatever thread the suspend function resumes from.
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(@NonNull Object o) {
            // Kotlin passes a failed Result as a Result.Failure box and a success as the bare
            // value. The failure's exception therefore fails the future, and any other object
            // completes it, null included.
            if(o instanceof Result.Failure) {
                future.setException(((Result.Failure) o).exception);
            } else {
                future.set((T) o);
            }
        }
    }
}

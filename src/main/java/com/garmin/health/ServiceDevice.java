package com.garmin.health;

import android.os.RemoteException;

import com.garmin.health.customlog.AccelerometerConfiguration;
import com.garmin.health.customlog.ActigraphyConfiguration;
import com.garmin.health.customlog.LoggingConfiguration;
import com.garmin.health.customlog.LoggingError;
import com.garmin.health.customlog.LoggingType;
import com.garmin.health.customlog.ZeroCrossingConfiguration;
import com.garmin.health.service.AbstractServiceDeviceManager;
import com.garmin.health.service.result.ConnectIqItemsResult;
import com.garmin.health.settings.ConnectIqItem;
import com.garmin.health.settings.SupportStatus;
import com.garmin.health.sync.SyncCompletion;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Device backed by a remote service interface.
 * <p>
 * Identifying values (address, name, model, firmware version, unit ID and image) are cached
 * so they remain available when the remote service cannot be reached.
 */
public abstract class ServiceDevice implements Device {

    /**
     * One logger shared by every instance and subclass.
     */
    protected static final GarminLogger log = GarminLogger.forClass(RealTimeDataProxy.class);

    /**
     * Remote interface that every getter below calls; each call may throw RemoteException once the
     * service is gone.
     */
    protected final IDevice device;

    private String cachedAddress;
    private String cachedFriendlyName;
    private Long cachedUnitId;
    private Integer cachedFirmwareVersion;
    private DeviceModel cachedModel;
    private Integer cachedImage;

    private static final CopyOnWriteArraySet<AbstractServiceDeviceManager.SyncListenerStub> listeners =
            new CopyOnWriteArraySet<>();

    /**
     * @param device Service interface of a device.
     */
    public ServiceDevice(IDevice device) {
        // Must be assigned before the getter calls below, since each of them reads this field.
        this.device = device;
        // Populate the cached values so they are available if later remote calls fail
        address();
        friendlyName();
        model();
        firmwareVersion();
        unitId();
        image();
    }

    /**
     * @return The address of this device, or the cached address if the service cannot be reached.
     */
    @Override
    public @Nullable String address() {
        // The cache is overwritten only on success. If the service was never reachable, this
        // returns null.
        try {
            cachedAddress = device.address();
            return cachedAddress;
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return cachedAddress;
        }
    }

    /**
     * @return Retrieves the current battery percentage of a device if it supports it. A null value indicates an unknown battery status.
     */
    @Override
    public ListenableFuture<Integer> batteryPercentage() {
        try {
            final SettableFuture<Integer> settableFuture = SettableFuture.create();
            // The remote call returns the timeout in seconds that bounds the returned future. The
            // client label holds the address, so building it is itself a remote call that can fall
            // back to the cached address.
            return withTimeout(settableFuture, device.addListener(new GarminHealthService.IdentifiedClient(String.format("batteryPercentage(%s)", address())) {
                @Override
                public void onStatus(int status) {
                    // A negative status means the percentage is unknown.
                    if (status < 0) {
                        // An unknown battery percentage is reported as null rather than as an exception.
                        settableFuture.set(null);
                    } else {
                        settableFuture.set(status);
                    }
                }

                @Override
                public void onException(GHException e) {
                    // The future fails with the reason carried by GHException, not with the
                    // wrapper.
                    settableFuture.setException(e.getReason());
                }
            }));
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            // Remote failures come back as an already failed future, never as a thrown exception.
            return Futures.immediateFailedFuture(e);
        }
    }

    /**
     * @return The support status of batteryPercentage in the current state of this device.
     */
    @Override
    public SupportStatus batteryPercentageSupportStatus() {
        try {
            return device.batteryPercentageSupportStatus();
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            // An unreachable service is reported as a status, so callers need no exception
            // handling.
            return SupportStatus.DISCONNECTED_UNKNOWN;
        }
    }

    /**
     * @return The support status of connectIqLaunch in the current state of this device
     */
    @Override
    public SupportStatus connectIqLaunchSupportStatus() {
        try {
            return device.connectIqLaunchSupportStatus();
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return SupportStatus.DISCONNECTED_UNKNOWN;
        }
    }

    /**
     * @return The connection state of this device, or DISCONNECTED if the service cannot be reached.
     */
    @Override
    public ConnectionState connectionState() {
        try {
            return device.connectionState();
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            // Callers cannot tell an unreachable service apart from a disconnected device.
            return ConnectionState.DISCONNECTED;
        }
    }

    /**
     * @return The support status of dataLogging in the current state of this device.
     */
    @Override
    public SupportStatus dataLoggingSupportStatus() {
        try {
            return device.dataLoggingSupportStatus();
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return SupportStatus.DISCONNECTED_UNKNOWN;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the cached address and unit ID, compared without a remote call. Both are
        // refreshed by address() and unitId(), so equality follows the most recently fetched
        // values. This matches hashCode.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceDevice that = (ServiceDevice) o;
        return (Objects.equals(cachedAddress, that.cachedAddress) && Objects.equals(cachedUnitId, that.cachedUnitId));
    }

    /**
     * @return The firmware version of this device.
     */
    @Override
    public int firmwareVersion() {
        try {
            // The cache is overwritten only when the remote call succeeds.
            cachedFirmwareVersion = device.firmwareVersion();
            return cachedFirmwareVersion;
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            // -1 means the version was never fetched.
            return cachedFirmwareVersion == null ? -1 : cachedFirmwareVersion;
        }
    }

    /**
     * @return User friendly name of device.
     */
    @Override
    public String friendlyName() {
        try {
            cachedFriendlyName = device.friendlyName();
            return cachedFriendlyName;
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            // Null if the name was never fetched.
            return cachedFriendlyName;
        }
    }

    /**
     * Requests a sync with this device. A sync already known by its ID is returned as is.
     *
     * @return A SyncCompletion object that the caller can use to query the status
     * of the sync.
     */
    @Override
    public SyncCompletion requestSync() {

        // Sync completions are shared by ID through a static map. A second request that the
        // service answers with a known ID gets the same object.
        try {
            SyncCompletion2 syncCompletion2 = device.requestSync();

            FutureWrapper futureWrapper = syncCompletion2.getListener();
            long id = syncCompletion2.getId();

            // The known-ID lookup runs before the error check, so an ID that is already registered
            // returns its live completion even if this answer carries an error.
            SyncCompletion existingCall = AbstractServiceDeviceManager.syncCompletions.get(id);
            if (existingCall != null) {
                return existingCall;
            }

            Throwable error = syncCompletion2.getError().getReason();
            // Failed requests are never put in the map, so a later request is not served a
            // failure.
            if (error != null) {
                return new FailedSyncCompletion(error);
            }

            RemoteSyncCompletion syncCompletion =
                    new RemoteSyncCompletion(syncCompletion2, futureWrapper);
            // The entry is put before the removal listener is added. If the future has already
            // finished, the listener runs at once and still finds the entry to remove. In the
            // reverse order the removal could run first and leave a stale entry.
            AbstractServiceDeviceManager.syncCompletions.put(id, syncCompletion);

            // The entry is removed when the sync ends, whether it succeeds, fails or is cancelled,
            // so the map only holds syncs that are still running.
            syncCompletion.addListener(
                    () -> AbstractServiceDeviceManager.syncCompletions.remove(id),
                    AsyncUtils.getIoExecutor());

            return syncCompletion;

        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            // A failed completion is returned instead of throwing, which keeps the return value
            // non-null.
            return new FailedSyncCompletion(e);
        }
    }

    /**
     * SyncCompletion that forwards its state queries to the remote sync completion and
     * completes when the remote sync future completes.
     */
    private static class RemoteSyncCompletion extends FutureTask2 implements SyncCompletion {
        private final SyncCompletion2 completion;

        public RemoteSyncCompletion(SyncCompletion2 completion, FutureWrapper remoteFuture) {
            this.completion = completion;

            ListenableFuture<?> future = FutureBridge.toListenableFuture(remoteFuture);

            // The remote result is discarded. Only completion or failure reaches this future.
            setFuture(Futures.transform(future, (b) -> null, AsyncUtils.getIoExecutor()));
        }

        @Override
        public boolean hasLoggingSyncCompleted() {
            try {
                return completion.hasLoggingSyncCompleted();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                // False here can also mean the service could not be reached.
                return false;
            }
        }

        @Override
        public boolean hasLoggingSyncStarted() {
            try {
                return completion.hasLoggingSyncStarted();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                return false;
            }
        }

        @Override
        public boolean hasStandardSyncCompleted() {
            try {
                return completion.hasStandardSyncCompleted();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                return false;
            }
        }

        @Override
        public boolean hasStandardSyncStarted() {
            try {
                return completion.hasStandardSyncStarted();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                return false;
            }
        }

        @Override
        public Long loggingSyncCompleteTimestamp() {
            try {
                return completion.loggingSyncCompleteTimestamp();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                // Null means either no timestamp or an unreachable service.
                return null;
            }
        }

        @Override
        public Long loggingSyncStartTimestamp() {
            try {
                return completion.loggingSyncStartTimestamp();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                return null;
            }
        }

        @Override
        public Long standardSyncCompleteTimestamp() {
            try {
                return completion.standardSyncCompleteTimestamp();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                return null;
            }
        }

        @Override
        public Long standardSyncRequestTimestamp() {
            try {
                return completion.standardSyncRequestTimestamp();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                return null;
            }
        }

        @Override
        public Long standardSyncStartTimestamp() {
            try {
                return completion.standardSyncStartTimestamp();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                return null;
            }
        }

        @Override
        public boolean wasStandardSyncRequested() {
            try {
                return completion.wasStandardSyncRequested();
            } catch (RemoteException e) {
                AbstractGarminHealthService.logRemoteException(e);
                return false;
            }
        }

        @Override
        public void dispatch(@NotNull String s, @NotNull OperationState operationState) {
        }
    }

    /**
     * @return The unit ID of this device.
     */
    @Override
    public long unitId() {
        try {
            cachedUnitId = device.unitId();
            return cachedUnitId;
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            // -1 means the unit ID was never fetched. A successful fetch replaces it.
            return cachedUnitId == null ? -1 : cachedUnitId;
        }
    }

    /**
     * This method allows the user to query the model of the device.
     *
     * @return The model of this device, or the cached model if the service cannot be reached.
     */
    @Override
    public DeviceModel model() {
        try {
            cachedModel = device.model();
            return cachedModel;
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            // Null if the model was never fetched.
            return cachedModel;
        }
    }

    /**
     * @return The support status of notification in the current state of this device.
     */
    @Override
    public SupportStatus notificationSupportStatus() {
        try {
            return device.notificationSupportStatus();
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return SupportStatus.DISCONNECTED_UNKNOWN;
        }
    }

    /**
     * Returns the support status of logging configuration in the current state of this device.
     *
     * @return support status of logging configuration for this device.
     */
    @Override
    public SupportStatus loggingConfigurationSupportStatus() {
        try {
            return device.getSensorSupportStatus();
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return SupportStatus.DISCONNECTED_UNKNOWN;
        }
    }

    /**
     * Sets whether the accelerometer logging session should continue during sleep
     *
     * @param allow    Set to true to allow the accelerometer logging session to continue during sleep.
     *                 Set to false to force accelerometer logging to stop during sleep.
     * @param callback return AccelerometerConfiguration on onSuccess, LoggingError on onFailure
     * @return ListenableFuture of Void
     */
    @Override
    public ListenableFuture<Void> setAccelerometerConfiguration(final boolean allow, Function1<? super GarminHealthResult<AccelerometerConfiguration, ? extends LoggingError>, Unit> callback) {
        try {
            final SettableFuture<Void> settableFuture = SettableFuture.create();
            // In every request of this shape the callback runs before the future is completed, so
            // it sees the result before any future listener. A LoggingError completes the future
            // normally and is reported only through the callback. A GHException reaches both, with
            // UNKNOWN_WITH_EXCEPTION in the callback and the reason in the future. If the request
            // itself cannot be sent, only the future fails and the callback is never called.
            return withTimeout(settableFuture, device.setAllowSleep(allow, new GarminHealthService.IdentifiedClient(String.format("setLoggingWithInterval(%s)", address())) {
                @Override
                public void onAccelerometerConfiguration(AccelerometerConfiguration configuration) {
                    // A later completion after the timeout has no effect on the future, but the
                    // callback still runs.
                    ((Function1) callback).invoke(new Success<>(configuration));
                    settableFuture.set(null);
                }

                @Override
                public void onLoggingError(LoggingError loggingError) {
                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(loggingError));
                    settableFuture.set(null);
                }

                @Override
                public void onException(GHException e) {
                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(LoggingError.UNKNOWN_WITH_EXCEPTION));
                    settableFuture.setException(e.getReason());
                }
            }));
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return Futures.immediateFailedFuture(e);
        }
    }

    /**
     * Sets whether to enable or disable continuous logging.
     *
     * @param type The type of logging to configure
     * @param enable Whether to enable continuous logging of the specified type.
     * @param callback A result callback to receive success or an error if communication fails.
     *                 Upon success, the callback will contain a LoggingConfiguration
     * @return ListenableFuture of Void
     */
    @Override
    public ListenableFuture<Void> setLogging(final LoggingType type, final boolean enable, Function1<? super GarminHealthResult<LoggingConfiguration, ? extends LoggingError>, Unit> callback) {
        try {
            final SettableFuture<Void> settableFuture = SettableFuture.create();
            // The remote call returns the timeout in seconds for this request.
            return withTimeout(settableFuture,
                    device.setLoggingEnabled(
                            type,
                            enable,
                            new GarminHealthService.IdentifiedClient(String.format("setLogging(%s)", address())) {
                                @Override
                                public void onLoggingConfiguration(LoggingConfiguration configuration) {
                                    ((Function1) callback).invoke(new Success<>(configuration));
                                    settableFuture.set(null);
                                }

                                @Override
                                public void onLoggingError(LoggingError loggingError) {
                                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(loggingError));
                                    settableFuture.set(null);
                                }

                                @Override
                                public void onException(GHException e) {
                                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(LoggingError.UNKNOWN_WITH_EXCEPTION));
                                    settableFuture.setException(e.getReason());
                                }
                            }));
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return Futures.immediateFailedFuture(e);
        }
    }

    /**
     * Gets the status of configurable logging on a connected device
     *
     * @param sensorType  The type of logging to query
     * @param callback    A result of type LoggingConfiguration or type LoggingError, indicating success or failure.
     * @return ListenableFuture of Void
     */
    @Override
    public ListenableFuture<Void> getLoggingStatus(final LoggingType sensorType, Function1<? super GarminHealthResult<LoggingConfiguration, ? extends LoggingError>, Unit> callback) {
        try {
            final SettableFuture<Void> settableFuture = SettableFuture.create();
            // Same protocol as setLogging: the callback gets the result, the future only signals
            // completion.
            return withTimeout(settableFuture,
                    device.startLogging(sensorType, new GarminHealthService.IdentifiedClient(String.format("getLoggingState(%s)", address())) {
                        @Override
                        public void onException(GHException e) {
                            ((Function1) callback).invoke(new com.garmin.health.Failure<>(LoggingError.UNKNOWN_WITH_EXCEPTION));
                            settableFuture.setException(e.getReason());
                        }

                        @Override
                        public void onLoggingConfiguration(LoggingConfiguration loggingConfiguration) {
                            ((Function1) callback).invoke(new Success<>(loggingConfiguration));
                            settableFuture.set(null);
                        }

                        @Override
                        public void onLoggingError(LoggingError loggingError) {
                            ((Function1) callback).invoke(new com.garmin.health.Failure<>(loggingError));
                            settableFuture.set(null);
                        }
                    }));
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return Futures.immediateFailedFuture(e);
        }
    }

    @Override
    public Set<LoggingType> supportedLoggingTypes() {
        try {
            // Returns a separate copy, so callers can change it without touching the service's
            // set. Null when the service reports none or cannot be reached.
            return device.supportedLoggingTypes() != null ? new HashSet<>(device.supportedLoggingTypes()) : null;
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return null;
        }
    }

    /**
     * Gets the accelerometer logging configuration.
     *
     * @param callback A result callback to receive the current accelerometer logging
     *                 configuration. If an error occurs, it will return LoggingError instead
     * @return ListenableFuture of Void
     */
    @Override
    public ListenableFuture<Void> getAccelerometerConfiguration(Function1<? super GarminHealthResult<AccelerometerConfiguration, ? extends LoggingError>, Unit> callback) {
        try {
            final SettableFuture<Void> settableFuture = SettableFuture.create();
            // The callback gets the configuration, the future only signals completion or
            // exception.
            return withTimeout(settableFuture, device.cancelLogging(new GarminHealthService.IdentifiedClient(String.format("setLoggingWithInterval(%s)", address())) {
                @Override
                public void onAccelerometerConfiguration(AccelerometerConfiguration configuration) {
                    ((Function1) callback).invoke(new Success<>(configuration));
                    settableFuture.set(null);
                }

                @Override
                public void onLoggingError(LoggingError loggingError) {
                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(loggingError));
                    settableFuture.set(null);
                }

                @Override
                public void onException(GHException e) {
                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(LoggingError.UNKNOWN_WITH_EXCEPTION));
                    settableFuture.setException(e.getReason());
                }
            }));
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return Futures.immediateFailedFuture(e);
        }
    }

    /**
     * Enables or disables logging of the specified type with the given interval.
     *
     * @param type        The type of logging to configure
     * @param enable      Whether to enable logging of the specified type
     * @param sensorRate  The logging interval
     * @param callback    A result callback to receive the logging configuration or an error if communication fails.
     * @return ListenableFuture of Void
     */
    @Override
    public ListenableFuture<Void> setLoggingWithInterval(final LoggingType type, final boolean enable, final int sensorRate, Function1<? super GarminHealthResult<LoggingConfiguration, ? extends LoggingError>, Unit> callback) {
        try {
            final SettableFuture<Void> settableFuture = SettableFuture.create();
            // sensorRate is passed to the service unchanged, with no range check here.
            return withTimeout(settableFuture,
                    device.enableLogging(
                            type,
                            enable,
                            sensorRate,
                            new GarminHealthService.IdentifiedClient(String.format("setLoggingWithInterval(%s)", address())) {
                                @Override
                                public void onLoggingConfiguration(LoggingConfiguration configuration) {
                                    ((Function1) callback).invoke(new Success<>(configuration));
                                    settableFuture.set(null);
                                }

                                @Override
                                public void onLoggingError(LoggingError loggingError) {
                                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(loggingError));
                                    settableFuture.set(null);
                                }

                                @Override
                                public void onException(GHException e) {
                                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(LoggingError.UNKNOWN_WITH_EXCEPTION));
                                    settableFuture.setException(e.getReason());
                                }
                            }));
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return Futures.immediateFailedFuture(e);
        }
    }

    /**
     * Configures the three actigraphy configurations on the device.
     *
     * @param firstActigraphyConfiguration  The first actigraphy configuration to set, or null
     * @param secondActigraphyConfiguration The second actigraphy configuration to set, or null
     * @param thirdActigraphyConfiguration  The third actigraphy configuration to set, or null
     * @param callback      A callback to receive success or failure.
     * @return ListenableFuture of Void
     */
    @Override
    public ListenableFuture<Void> setActigraphyConfigurations(ActigraphyConfiguration firstActigraphyConfiguration,
                                                             ActigraphyConfiguration secondActigraphyConfiguration,
                                                             ActigraphyConfiguration thirdActigraphyConfiguration,
                                                             Function1<? super GarminHealthResult<? extends List<ActigraphyConfiguration>, ? extends LoggingError>, Unit> callback) {

        try {
            final SettableFuture<Void> settableFuture = SettableFuture.create();
            // The three configurations are always sent together, in the order given.
            return withTimeout(settableFuture,
                    device.configureActigraphy(
                            // A null configuration is sent as a blank configuration.
                            firstActigraphyConfiguration == null ? ActigraphyConfiguration.CREATOR.createBlankActigraphyConfiguration() : firstActigraphyConfiguration,
                            secondActigraphyConfiguration == null ? ActigraphyConfiguration.CREATOR.createBlankActigraphyConfiguration() : secondActigraphyConfiguration,
                            thirdActigraphyConfiguration == null ? ActigraphyConfiguration.CREATOR.createBlankActigraphyConfiguration() : thirdActigraphyConfiguration,
                            new GarminHealthService.IdentifiedClient(String.format("setActigraphyConfiguration(%s)", address())) {
                                @Override
                                public void onActigraphyConfigurations(List<ActigraphyConfiguration> configuration) {
                                    ((Function1) callback).invoke(new Success<>(configuration));
                                    settableFuture.set(null);
                                }

                                @Override
                                public void onLoggingError(LoggingError loggingError) {
                                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(loggingError));
                                    settableFuture.set(null);
                                }

                                @Override
                                public void onException(GHException e) {
                                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(LoggingError.UNKNOWN_WITH_EXCEPTION));
                                    settableFuture.setException(e.getReason());
                                }
                            }));

        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return Futures.immediateFailedFuture(e);
        }
    }

    /**
     * Gets the actigraphy configurations.
     *
     * @param callback  A result callback to receive the actigraphy configurations.
     *                  If an error occurs, it will return LoggingError instead.
     *
     * @return ListenableFuture of Void
     */
    @Override
    public ListenableFuture<Void> getActigraphyConfigurations(Function1<? super GarminHealthResult<? extends List<ActigraphyConfiguration>, ? extends LoggingError>, Unit> callback) {
        try {
            final SettableFuture<Void> settableFuture = SettableFuture.create();
            // The callback receives the list in the order the service returns it.
            return withTimeout(settableFuture, device.cancelSync(new GarminHealthService.IdentifiedClient(String.format("setActigraphyConfiguration(%s)", address())) {
                @Override
                public void onActigraphyConfigurations(List<ActigraphyConfiguration> configuration) {
                    ((Function1) callback).invoke(new Success<>(configuration));
                    settableFuture.set(null);
                }

                @Override
                public void onLoggingError(LoggingError loggingError) {
                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(loggingError));
                    settableFuture.set(null);
                }

                @Override
                public void onException(GHException e) {
                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(LoggingError.UNKNOWN_WITH_EXCEPTION));
                    settableFuture.setException(e.getReason());
                }
            }));
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return Futures.immediateFailedFuture(e);
        }
    }

    /**
     * Sets whether the zeroCrossing event should be active and allow configuring deadband level.
     *
     * @param enable    Set true to enable zeroCrossing event
     * @param deadband Set deadband level. Null uses 50
     * @param callback  Returns ZeroCrossingConfiguration on onSuccess, LoggingError on onFailure
     *
     * @return ListenableFuture<Void>
     */
    @Override
    public ListenableFuture<Void> setZeroCrossingConfiguration(final boolean enable, final @Nullable Short deadband, Function1<? super GarminHealthResult<ZeroCrossingConfiguration, ? extends LoggingError>, Unit> callback) {
        try {
            final SettableFuture<Void> settableFuture = SettableFuture.create();
            // A null deadband becomes 50, as the parameter doc states. A given value is passed
            // unchanged.
            return withTimeout(settableFuture, device.setDeadband(enable, deadband == null ? 50 : deadband, new GarminHealthService.IdentifiedClient(String.format("setLoggingWithInterval(%s)", address())) {
                @Override
                public void onZeroCrossingConfiguration(ZeroCrossingConfiguration configuration) {
                    ((Function1) callback).invoke(new Success<>(configuration));
                    settableFuture.set(null);
                }

                @Override
                public void onLoggingError(LoggingError loggingError) {
                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(loggingError));
                    settableFuture.set(null);
                }

                @Override
                public void onException(GHException e) {
                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(LoggingError.UNKNOWN_WITH_EXCEPTION));
                    settableFuture.setException(e.getReason());
                }
            }));
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return Futures.immediateFailedFuture(e);
        }
    }

    /**
     * Gets the zero-crossing configuration.
     *
     * @param callback  Returns ZeroCrossingConfiguration on onSuccess, LoggingError on onFailure
     *
     * @return ListenableFuture<Void>
     */
    @Override
    public ListenableFuture<Void> getZeroCrossingConfiguration(Function1<? super GarminHealthResult<ZeroCrossingConfiguration, ? extends LoggingError>, Unit> callback) {
        try {
            final SettableFuture<Void> settableFuture = SettableFuture.create();
            // A LoggingError does not fail the future. Only a GHException does.
            return withTimeout(settableFuture, device.removeListener(new GarminHealthService.IdentifiedClient(String.format("setLoggingWithInterval(%s)", address())) {
                @Override
                public void onZeroCrossingConfiguration(ZeroCrossingConfiguration configuration) {
                    ((Function1) callback).invoke(new Success<>(configuration));
                    settableFuture.set(null);
                }

                @Override
                public void onLoggingError(LoggingError loggingError) {
                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(loggingError));
                    settableFuture.set(null);
                }

                @Override
                public void onException(GHException e) {
                    ((Function1) callback).invoke(new com.garmin.health.Failure<>(LoggingError.UNKNOWN_WITH_EXCEPTION));
                    settableFuture.setException(e.getReason());
                }
            }));
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return Futures.immediateFailedFuture(e);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal devices hash equally.
        return Objects.hash(cachedAddress, cachedUnitId);
    }

    /**
     * @return The image of this device, or -1 if it is unknown.
     */
    @Override
    public int image() {
        try {
            cachedImage = device.image();
            return cachedImage;
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            // -1 means the image is unknown or was never fetched.
            return cachedImage == null ? -1 : cachedImage;
        }
    }

    /**
     * Send a request to a connectIq device to launch an app.
     *
     * @param connectIqItem The connectIqItem to launch.
     * @return A listenable future indicating success, or forwarding exception from the device.
     */
    @Override
    public ListenableFuture<Boolean> launchConnectIqApp(ConnectIqItem connectIqItem) {
        try {
            final SettableFuture<Boolean> settableFuture = SettableFuture.create();
            // The item follows the client in the remote call. The future holds the flag reported
            // by the device.
            return withTimeout(settableFuture, device.launchConnectIqApp(new GarminHealthService.IdentifiedClient(String.format("launchConnectIqApp(%s)", address())) {
                @Override
                public void onFlag(boolean b) {
                    settableFuture.set(b);
                }

                @Override
                public void onException(GHException e) {
                    settableFuture.setException(e.getReason());
                }

            }, connectIqItem));
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return Futures.immediateFailedFuture(e);
        }
    }

    /**
     * Retrieves the list of ConnectIqItems that can be launched.
     *
     * @return A listenable future providing the list of ConnectIqItem.
     */
    @Override
    public ListenableFuture<List<ConnectIqItem>> getLaunchableConnectIqApps() {
        try {
            final SettableFuture<List<ConnectIqItem>> settableFuture = SettableFuture.create();
            // Completes with the list held by the result object, not with the result itself.
            return withTimeout(settableFuture, device.cancelAlerts(new GarminHealthService.IdentifiedClient(String.format("getLaunchableConnectIqApps(%s)", address())) {
                @Override
                public void onException(GHException e) {
                    settableFuture.setException(e.getReason());
                }

                @Override
                public void onConnectIqItems(ConnectIqItemsResult connectIqItems) {
                    settableFuture.set(connectIqItems.getItems());
                }
            }));
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return Futures.immediateFailedFuture(e);
        }
    }

    /**
     * @return The setup state of this device.
     */
    @Override
    public SetupState setupState() {
        try {
            return device.setupState();
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            // An unreachable service has its own setup state, separate from device states.
            return SetupState.SERVICE_DISCONNECTED_UNKNOWN;
        }
    }

    /**
     * timeout is in seconds. If it expires first, the returned future fails with a
     * TimeoutException and the settable future is cancelled. A later callback from the service
     * then has no effect on it.
     */
    protected <T> ListenableFuture<T> withTimeout(final SettableFuture<T> settableFuture, int timeout) {
        return Futures.withTimeout(settableFuture, timeout, TimeUnit.SECONDS, AsyncUtils.getScheduler());
    }
}

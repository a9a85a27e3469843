/*
 * Tracks, per device address, which features a paired device supports, and keeps the results both
 * in a persistent record store and in an in-memory map loaded from that store at construction.
 * verifySupport decides from the cached entity whether a device is new, changed, unfinished or
 * needs retries, and if so startSupportQueries builds one SupportOperation per pending feature and
 * hands them to a SupportRunner. The runner works through them one by one on the IO executor
 * against a private copy of the entity. The finished copy is then persisted, put in the map and
 * announced to registered listeners. Disconnects cancel the runner, and unpairing deletes the
 * stored record.
 */
package com.garmin.health;

import com.garmin.health.bluetooth.FailureCode;
import com.garmin.health.customlog.DataSource;
import com.garmin.health.internal.SupportedCapability;
import com.garmin.health.settings.ConnectIqItem;
import com.garmin.health.settings.Feature;
import com.garmin.health.settings.SupportStatus;
import com.garmin.proto.generated.GDIConnectIQInstalledApps;
import com.garmin.proto.generated.GDIDeviceStatus;
import com.garmin.proto.generated.GDIHSAData;
import com.google.common.base.Throwables;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Class keeps track of feature support for each paired Device. Support is dependent on Device make
 * and model, as well as firmware version, and device configuration. Results are cached, and the
 * cached support of a device is reset when it no longer matches the device.
 */
public class FeatureSupportManager
        implements DevicePairedStateListener, DeviceConnectionStateListener {

    private static final GarminLogger LOGGER = GarminLogger.forClass(FeatureSupportManager.class);

    /**
     * Persistent copy of the support entities: read in full once by the constructor, written on
     * registration and when a runner finishes, cleared on a device mismatch and deleted on unpair.
     */
    private final Persistence.RecordApi featureSupportDatabase;
    /**
     * Passed to the operations that send request messages to the device and wait for a reply.
     */
    private final MessageClient protobufManager;
    /**
     * Passed to the operations that read stored capability ids or configuration bytes for a device
     * address.
     */
    private final StringKeyedStore configurationProvider;
    private final ConnectionStateManager connectionStateProvider;

    /**
     * In-memory cache keyed by device address; every status getter reads only this map, and an
     * entry is replaced as a whole when a runner's result is stored.
     */
    private final Map<String, Entity> supportDtos =
            new ConcurrentHashMap<String, Entity>();

    /**
     * Copy-on-write so the completion callback can take a snapshot of the listeners while other
     * threads add or remove them.
     */
    private final CopyOnWriteArraySet<PrioritizedOperation> listeners =
            new CopyOnWriteArraySet<PrioritizedOperation>();
    /**
     * Addresses with a runner in flight; the boolean result of add() is what stops a second runner
     * from starting for the same device.
     */
    private final CopyOnWriteArraySet<String> registeringDevices =
            new CopyOnWriteArraySet<String>();

    /**
     * Kept so that a disconnect can find and cancel the runner for that address.
     */
    private final Map<String, SupportRunner> supportRunners =
            new ConcurrentHashMap<String, SupportRunner>();

    /**
     * The cache is filled synchronously here, so construction waits until every stored record has
     * been read.
     */
    public FeatureSupportManager(Persistence.RecordApi featureSupportDatabase,
                                 MessageClient protobufManager,
                                 StringKeyedStore configurationProvider,
                                 ConnectionStateManager connectionStateProvider) {
        this.featureSupportDatabase = featureSupportDatabase;
        this.protobufManager = protobufManager;
        this.configurationProvider = configurationProvider;
        this.connectionStateProvider = connectionStateProvider;

        loadSupportDatabase();
    }

    /**
     * Blocks on the record store through getChecked; a failure is only logged, which leaves the
     * cache empty, so verifySupport then treats each device as new and registers it again. A later
     * record with the same address overwrites an earlier one.
     */
    private void loadSupportDatabase() {
        try {
            List<Entity> dtos =
                    Futures.getChecked(featureSupportDatabase.getAllRecords(), Exception.class);

            for (Entity dto : dtos) {
                supportDtos.put(dto.getMacAddress(), dto);
            }
        } catch (Exception ex) {
            LOGGER.error("Failed to initialize feature support.", ex);
        }
    }

    /**
     * Removing a listener that was never added has no effect.
     */
    public void removeListener(PrioritizedOperation listener) {
        listeners.remove(listener);
    }

    /**
     * Starts from a fresh entity for the device, so any earlier statuses for this address are not
     * carried over.
     */
    public void registerDevice(final CoreDevice device) {
        LOGGER.debug("Registering new device=%s for feature support.", device.address());

        // Address, unit id and firmware version are the same three values matchesDevice later
        // compares against the device.
        Entity supportDto = new Entity(device.address(),
                device.unitId(), device.firmwareVersion());

        // Right away log new device to database and in memory map
        featureSupportDatabase.insertRecord(supportDto);
        supportDtos.put(device.address(), supportDto);

        // Queries run for every feature the fresh entity reports as waiting or reconnecting.
        startSupportQueries(device, supportDto);
    }

    /**
     * Decides, from the cached entity, whether setup must run and which pairing status to report.
     * Example: the stored entity was made for one firmware version and the device now reports
     * another, so matchesDevice fails, the old record is cleared and rebuilt, and SOFTWARE_UPDATE
     * is returned.
     */
    public PairingStatus verifySupport(final CoreDevice device) {
        LOGGER.debug("Verifying feature support for device=%s.", device.address());

        Entity supportDto = supportDtos.get(device.address());

        // No cached entity means the device has never been set up (or its record was lost), so it
        // is registered from scratch.
        if (supportDto == null) {
            LOGGER.debug("Device=%s not currently registered for feature support.",
                    device.address());
            registerDevice(device);
            return PairingStatus.NEW_PAIR;
        } else if (!supportDto.matchesDevice(device.address(), device.unitId(),
                device.firmwareVersion())) {
            LOGGER.debug("Device=%s is not up to date, or SDK has reset support.",
                    device.address());
            // Stale data is removed from both the store and the map before registerDevice writes
            // the new entity.
            featureSupportDatabase.clearRecord(device.address());
            supportDtos.remove(device.address());
            registerDevice(device);
            return PairingStatus.SOFTWARE_UPDATE;
        } else if (!supportDto.isComplete() && !supportDto.getWaitingFeatures().isEmpty()) {
            LOGGER.debug("Device=%s is feature support queries not complete.",
                    device.address());
            startSupportQueries(device, supportDto);
            return PairingStatus.NEW_PAIR;
        } else if (!supportDto.getReconnectingFeatures().isEmpty()) {
            LOGGER.debug("Device=%s needs to retry some features.",
                    device.address());
            startSupportQueries(device, supportDto);
            return PairingStatus.ALREADY_PAIRED;
        } else {
            LOGGER.debug("Device=%s is already setup.", device.address());
            return PairingStatus.ALREADY_PAIRED;
        }
    }

    @Override
    public void onDeviceDisconnected(final Device device) {
        // Removing the address from registeringDevices lets the next verifySupport start a new
        // runner at once, even before the cancelled runner's future has finished.
        AsyncUtils.getOrNull(AsyncUtils.getIoExecutor().submit((Runnable) () -> {
            registeringDevices.remove(device.address());
            SupportRunner supportRunner = supportRunners.get(device.address());

            if (null != supportRunner) {
                // Cancel only sets a flag; the operation that is running completes, and the runner
                // stops before the next one, still returning its partial entity, which onSuccess
                // then stores.
                supportRunner.cancel();
            }
        }));
    }

    @Override
    public void onDeviceConnected(Device device) {}

    @Override
    public void onServiceDisconnected() { }

    @Override
    public void onDeviceConnectionFailed(Device device, FailureCode failureCode) {}

    @Override
    public void onDevicePaired(Device device) {}

    @Override
    public void onDeviceUnpaired(final String macAddress) {
        // The work is handed to the IO executor, the same executor the runner callbacks use.
        AsyncUtils.getOrNull(AsyncUtils.getIoExecutor().submit((Runnable) () -> {
            LOGGER.debug("Removing Feature Support Information for Forgotten Device.");
            featureSupportDatabase.deleteRecordByName(macAddress);
            supportDtos.remove(macAddress);
            registeringDevices.remove(macAddress);
        }));
    }

    /**
     * Runs the same checks in the same order as verifySupport but changes nothing: it registers no
     * device and starts no queries, it only maps each case to a setup state.
     */
    public SetupState peekSetupState(CoreDevice device) {
        LOGGER.debug("Peeking feature support for device=%s.", device.address());

        Entity supportDto = supportDtos.get(device.address());

        if (supportDto == null) {
            LOGGER.debug("No support for device has been registered. [device=%s]",
                    device.address());
            // An unknown device is reported as waiting rather than complete, because verifySupport
            // would register it.
            return SetupState.WAITING_UNFINISHED;
        } else if (!supportDto.matchesDevice(device.address(), device.unitId(),
                device.firmwareVersion())) {
            LOGGER.debug("Device [device=%s] is out of data, support needs to be updated.",
                    device.address());
            return SetupState.IN_PROGRESS;
        } else if (!supportDto.isComplete() && !supportDto.getWaitingFeatures().isEmpty()) {
            LOGGER.debug("Device [device=%s] support is not complete. [support=%s]",
                    device.address(), supportDto);
            return SetupState.IN_PROGRESS;
        } else if (!supportDto.getReconnectingFeatures().isEmpty()) {
            LOGGER.debug("Device [device=%s] support is requires retries. [support=%s]",
                    device.address(), supportDto);
            return SetupState.IN_PROGRESS;
        } else {
            LOGGER.debug("Device [device=%s] is already setup", device.address());
            return SetupState.COMPLETE;
        }
    }

    /**
     * Returns null, not an empty set, for an address with no cached entity, so callers must check
     * for null.
     */
    public Set<DataSource> getDataSources(String deviceMacAddress) {
        Entity supportDto = supportDtos.get(deviceMacAddress);
        if (null == supportDto) {
            return null;
        } else {
            return supportDto.getLoggingDataSources();
        }
    }

    /**
     * A listener is notified once for each device setup that completes after it is added; adding
     * it twice has no effect because the set holds it once.
     */
    public void addListener(PrioritizedOperation listener) {
        listeners.add(listener);
    }

    /**
     * Turns the entity's pending features into operations and starts one runner per device, wiring
     * the callbacks that store the result and clear the in-flight markers.
     */
    private void startSupportQueries(CoreDevice device, Entity supportDto) {
        LOGGER.debug("Device=%s starting support queries.", device.address());

        List<SupportOperation> operations = new ArrayList<>();
        Set<Feature> pendingFeatures = supportDto.getWaitingFeatures();
        // Pending work is the waiting features plus the reconnecting ones, so retries and first
        // attempts share one runner.
        pendingFeatures.addAll(supportDto.getReconnectingFeatures());

        // Each feature maps to at most one operation; a feature with no case reaches the default
        // branch, gets no operation and keeps its current status.
        for (Feature feature : pendingFeatures) {
            switch (feature) {
                case ENHANCED_SLEEP:
                    LOGGER.debug("Device=%s: Queueing Query for Enhanced Sleep.", device.address());
                    operations.add(new EnhancedSleepOperation(device, configurationProvider));
                    break;
                case PERSISTENT_CONNECTION:
                    LOGGER.debug("Device=%s: Queueing Query for Persistent Connection.",
                        device.address());
                    operations.add(new PersistentConnectionOperation(device));
                    break;
                case ON_DEMAND_BATTERY_PERCENTAGE:
                    LOGGER.debug("Device=%s: Queueing Query for On Demand Battery Life.",
                            device.address());
                    operations.add(new OnDemandBatteryOperation(device, protobufManager,
                            configurationProvider, connectionStateProvider));
                    break;
                case CONNECT_IQ_APP_LAUNCH:
                    LOGGER.debug("Device=%s: Queueing Query for Connect IQ App Launch.",
                            device.address());
                    operations.add(new ConnectIqLaunchOperation(device, protobufManager,
                            configurationProvider));
                    break;
                case NOTIFICATIONS:
                    LOGGER.debug("Device=%s: Queueing Query for Notification Support.",
                            device.address());
                    operations.add(new NotificationsOperation(device, configurationProvider));
                    break;
                case DATA_LOGGING:
                    LOGGER.debug("Device=%s: Queueing Query for Data Logging",
                            device.address());
                    operations.add(new DataLoggingOperation(device, protobufManager,
                            configurationProvider, connectionStateProvider));
                    break;
                case CONNECT_IQ_APP_MANAGEMENT:
                    LOGGER.debug("Device=%s: Queueing Query for Connect IQ App Management",
                            device.address());
                    operations.add(new ConnectIqManagementOperation(device,
                            configurationProvider));
                    break;
                case REAL_TIME_SETTINGS:
                    LOGGER.debug("Device=%s: Queueing Query for Real-Time Settings.",
                            device.address());
                    operations.add(new RealTimeSettingsOperation(device, configurationProvider));
                    break;
                case S2_HSA_SYNC:
                    LOGGER.debug("Device=%s: Queueing Query for HSA Sync on S2.",
                            device.address());
                    operations.add(new S2HsaSyncOperation(device, protobufManager,
                            configurationProvider, connectionStateProvider));
                    break;
                case GYM_MODE:
                    LOGGER.debug("Device=%s: Queueing Query for Gym Mode", device.address());
                    operations.add(new GymModeOperation(device, connectionStateProvider));
                    break;
                default:
            }
        }

        // If a runner is already active for the address, add() returns false and the operations
        // just built are dropped, so one device never has two runners at once.
        if (registeringDevices.add(device.address())) {
            // The runner works on its own copy of the entity, so the cached entity stays unchanged
            // until onSuccess replaces it.
            final SupportRunner supportRunner = new SupportRunner(operations, supportDto);
            supportRunners.put(device.address(), supportRunner);
            ListenableFuture<Entity> future = supportRunner.runOperations();

            // The callback runs on the IO executor after the runner's task returns.
            Futures.addCallback(future, new FutureCallback<Entity>() {
                @Override
                public void onSuccess(Entity supportDto) {
                    try {
                        if (null == supportDto) {
                            throw new IllegalStateException("Device Feature DTO should not be null " +
                                    "after setup completes.");
                        }

                        // The insert is awaited before the cache is updated, so if persisting
                        // fails the exception goes to onFailure and the cache keeps its previous
                        // entity.
                        Futures.getChecked(featureSupportDatabase.insertRecord(supportDto),
                                Exception.class);
                        supportDtos.put(supportDto.getMacAddress(), supportDto);

                        // Listeners are copied into a new queue so the loop works on a snapshot
                        // taken at completion.
                        PriorityQueue<PrioritizedOperation> workingCacheListeners =
                                new PriorityQueue<>(listeners);
                        // Notify listeners that setup has completed
                        for (final PrioritizedOperation operation : workingCacheListeners) {
                            LOGGER.debug("Informing listener [%s] that device setup has completed," +
                                        " priority [%s]", operation.getClass().getSimpleName(),
                                    operation.getPriority());
                            // Pass in the address of the device whose setup completed.
                            if (operation.getPriority() == PrioritizedOperation.Priority.SECOND_BLOCKING_OP) {
                                try {
                                    operation.onSetupComplete(supportDto.getMacAddress());
                                } catch (Exception ex) {
                                    LOGGER.error("Issue occurred while synchronously calling " +
                                            "onSetupComplete() after device setup.");
                                }
                            } else {
                                AsyncUtils.getIoExecutor().execute(() ->
                                    operation.onSetupComplete(supportDto.getMacAddress()));
                            }
                        }
                    } catch (Exception ex) {
                        // Errors from the null check or the awaited insert are routed here, where
                        // they are only logged.
                        onFailure(ex);
                    }
                }

                @Override
                public void onFailure(Throwable thrown) {
                    LOGGER.error("Error updating Feature Support.", thrown);
                }
            }, AsyncUtils.getIoExecutor());

            // Runs whether the runner succeeds, fails or is cancelled, clearing both in-flight
            // markers so a later verifySupport can start a new runner for the device.
            future.addListener(() -> {
                registeringDevices.remove(device.address());
                supportRunners.remove(device.address());
            }, AsyncUtils.getIoExecutor());
        }
    }

    /**
     * An unknown address gives DISCONNECTED_UNKNOWN; a known one reports ENABLED or NOT_SUPPORTED
     * from the entity's generic query flag only, without looking at individual features.
     */
    public SupportStatus getSupportStatus(String macAddress) {
        Entity deviceFeatureSupport = supportDtos.get(macAddress);
        if (null == deviceFeatureSupport) {
            return SupportStatus.DISCONNECTED_UNKNOWN;
        }
        return deviceFeatureSupport.isGenericQuerySupported() ? SupportStatus.ENABLED :
                                                                SupportStatus.NOT_SUPPORTED;
    }

    /**
     * Separates "device unknown" (DISCONNECTED_UNKNOWN) from "device known but this feature has no
     * status yet" (WAITING_UNKNOWN).
     */
    public SupportStatus getFeatureStatus(String macAddress, Feature feature) {
        Entity deviceFeatureSupport = supportDtos.get(macAddress);
        if (null == deviceFeatureSupport) {
            return SupportStatus.DISCONNECTED_UNKNOWN;
        }
        SupportStatus status = deviceFeatureSupport.getFeatureStatus(feature);
        return status == null ? SupportStatus.WAITING_UNKNOWN : status;
    }

    /**
     * Gives the same answer as getSupportStatus for the same address.
     */
    public SupportStatus getDeviceSupportStatus(String macAddress) {
        Entity dto = supportDtos.get(macAddress);
        if (null == dto) {
            return SupportStatus.DISCONNECTED_UNKNOWN;
        }
        return dto.isGenericQuerySupported() ? SupportStatus.ENABLED :
            SupportStatus.NOT_SUPPORTED;
    }

    /**
     * Runs a queue of operations serially inside a single task on the IO executor, threading one
     * entity through them and returning it at the end.
     */
    public static class SupportRunner {
        private Entity supportDto;
        /**
         * Set by cancel from another thread and checked before each operation, so it never
         * interrupts one that is already running.
         */
        private boolean cancelled = false;

        /**
         * Capacity equals the number of Feature constants; operations come from a set of features
         * with at most one per feature, and a failed one is re-added only after being polled, so
         * the queue never holds more than that.
         */
        private final ArrayBlockingQueue<SupportOperation> pendingOperations =
                new ArrayBlockingQueue<SupportOperation>(Feature.values().length);

        private SupportRunner(List<SupportOperation> operations,
                              Entity supportDto) {
            pendingOperations.addAll(operations);
            // Copy constructor, so results build on a separate entity from the cached one.
            this.supportDto = new Entity(supportDto);
        }

        public void cancel() {
            cancelled = true;
        }

        /**
         * Polls and runs operations until the queue is empty or the runner is cancelled, then
         * completes the returned future with the entity.
         */
        public ListenableFuture<Entity> runOperations() {
            return AsyncUtils.getIoExecutor().submit(() -> {
                SupportOperation nextOperation = pendingOperations.poll();
                while(nextOperation != null && !cancelled) {
                    LOGGER.debug("Device=%s Running Support Operation: %s",
                            nextOperation.macAddress, nextOperation.feature.name());

                    try {
                        // Each operation receives the current entity and returns the one the next
                        // operation works on.
                        supportDto = nextOperation.runOperation(supportDto);
                    } catch (Throwable throwable) {
                        LOGGER.debug("Device=%s Support Operation Failed: %s with" +
                                        " Exception=%s", nextOperation.macAddress,
                                nextOperation.feature.name(), throwable.getMessage());
                        LOGGER.error("Full Feature Support Error:", throwable);
                        // A failing operation goes back to the tail of the queue and runs again
                        // after the others, and keeps being retried until it succeeds or the
                        // runner is cancelled.
                        pendingOperations.add(nextOperation);
                    }

                    LOGGER.debug("Device=%s Support Operation Complete, Cleaning Up: %s",
                            nextOperation.macAddress, nextOperation.feature.name());
                    // Cleanup runs after every attempt, successful or not, so a connection-aware
                    // operation removes its listener before a retry registers it again.
                    nextOperation.cleanup();
                    nextOperation = pendingOperations.poll();

                    // Checked after every operation, so the complete flag is set as soon as
                    // neither the reconnecting nor the waiting set holds a feature; with an empty
                    // queue the loop never runs and the flag is left as it was.
                    if (supportDto.getReconnectingFeatures().isEmpty()
                            && supportDto.getWaitingFeatures().isEmpty()) {

                        LOGGER.debug("All operations completed for [device=%s], setting" +
                                " overall support status complete.", supportDto.getMacAddress());
                        supportDto.setComplete(true);
                    } else {
                        LOGGER.debug("Some support operations remain for [device=%s]: " +
                                        "[retryFeatures=%s], [unknownFeatures=%s]",
                                supportDto.getMacAddress(), supportDto.getReconnectingFeatures(),
                                supportDto.getWaitingFeatures());
                    }
                }

                // After a cancel this is a partial result: features not yet queried keep the
                // status they had when the runner started.
                return supportDto;
            });
        }
    }


    /**
     * Splits a support check into checkSupport, which yields a status, and runOperation, which
     * writes that status into the entity and decides whether a retry marker is set.
     */
    public abstract static class SupportOperation {

        private final Feature feature;

        protected final String macAddress;
        protected final long unitId;
        protected final DeviceModel deviceModel;

        /**
         * May throw; a TimeoutException root cause is absorbed by runOperation, and any other
         * cause makes the runner requeue the operation.
         */
        public abstract SupportStatus checkSupport() throws Exception;

        /**
         * Decides whether an inconclusive result is marked for one more attempt on a later
         * reconnect.
         */
        protected abstract boolean isRetryable();

        protected SupportOperation(String macAddress, long unitId,
                                   DeviceModel deviceModel, Feature feature) {
            this.macAddress = macAddress;
            this.unitId = unitId;
            this.deviceModel = deviceModel;
            this.feature = feature;
        }

        /**
         * Example for a retryable operation: old status WAITING_UNKNOWN, check returns
         * WAITING_UNKNOWN, so RECONNECTING_UNKNOWN is stored; on the next attempt the check again
         * returns WAITING_UNKNOWN, the old status is now RECONNECTING_UNKNOWN, so WAITING_UNKNOWN
         * is stored and the retry marker is used only once.
         */
        public Entity runOperation(final Entity supportDto)
                throws Throwable {
            Entity resultDto = supportDto;
            // A null entity is passed straight through without any check being made.
            if (null == resultDto) {
                return resultDto;
            }

            SupportStatus oldStatus = resultDto.getFeatureStatus(feature);
            // Stays NOT_SUPPORTED if the check times out, so a timeout is stored as not supported
            // and is not marked for retry.
            SupportStatus newStatus = SupportStatus.NOT_SUPPORTED;
            try {
                newStatus = checkSupport();
                // applyResult runs only after checkSupport returns without throwing.
                applyResult(resultDto);
            } catch (Exception ex) {
                // The root cause, not the wrapping exception, is rethrown, so the runner logs the
                // underlying error.
                Throwable root = Throwables.getRootCause(ex);
                if (!(root instanceof TimeoutException)) {
                    throw root;
                }
            }

            if (newStatus != SupportStatus.ENABLED && newStatus != SupportStatus.NOT_SUPPORTED
                    && isRetryable() && oldStatus != SupportStatus.RECONNECTING_UNKNOWN) {
                resultDto.setFeatureStatus(feature, SupportStatus.RECONNECTING_UNKNOWN);
            } else {
                resultDto.setFeatureStatus(feature, newStatus);
            }
            return resultDto;
        }

        /**
         * Hook run by the runner after each attempt; the base version does nothing.
         */
        protected void cleanup() {
        }

        /**
         * Hook for copying extra data from a successful check into the entity; the base version
         * does nothing.
         */
        protected void applyResult(Entity supportDto) {
        }

        public SupportOperation(CoreDevice device, Feature feature) {
            this(device.address(), device.unitId(), device.model(), feature);
        }
    }

    /**
     * Decided from the device model alone, with no I/O: a null model, a model in the excluded
     * family or either of two models matched by name gives NOT_SUPPORTED, anything else ENABLED.
     */
    public static class PersistentConnectionOperation extends SupportOperation {
        public PersistentConnectionOperation(CoreDevice device) {
            super(device.address(), device.unitId(), device.model(), Feature.PERSISTENT_CONNECTION);
        }

        @Override
        public SupportStatus checkSupport() throws Exception {
            final boolean supportsPersistentConnection = null != deviceModel
                    && !DeviceModel.VIVOFIT_FAMILY.contains(deviceModel)
                    && !deviceModel.name().equals("CANNONDALE_SPEED_SENSOR")
                    && !deviceModel.name().equals("MISSION");
            return supportsPersistentConnection ? SupportStatus.ENABLED
                    : SupportStatus.NOT_SUPPORTED;
        }

        @Override
        protected boolean isRetryable() {
            return false;
        }
    }

    /**
     * Reads the configuration bytes stored for the device address and reports ENABLED if any byte
     * equals the character '1'. Example: bytes '0','0','1' give ENABLED, while an empty array
     * gives NOT_SUPPORTED.
     */
    public static class EnhancedSleepOperation extends SupportOperation {

        private final StringKeyedStore configurationProvider;

        public EnhancedSleepOperation(CoreDevice device, StringKeyedStore configurationProvider) {
            super(device.address(), device.unitId(), device.model(), Feature.ENHANCED_SLEEP);
            this.configurationProvider = configurationProvider;
        }

        @Override
        public SupportStatus checkSupport() throws Exception {
            try {
                byte[] firmwareConfig = configurationProvider.getBytes(macAddress);
                if (firmwareConfig == null) {
                    // No stored bytes means nothing is known yet; since this operation is not
                    // retryable, the status is stored as is.
                    return SupportStatus.DISCONNECTED_UNKNOWN;
                }

                for (byte firmwareConfigByte : firmwareConfig) {
                    if (firmwareConfigByte == '1') {
                        return SupportStatus.ENABLED;
                    }
                }
            } catch (Exception ex) {
                // A NullPointerException from the lookup counts as not supported; every other
                // exception is rethrown to runOperation.
                if (ex instanceof NullPointerException) {
                    return SupportStatus.NOT_SUPPORTED;
                } else {
                    throw ex;
                }
            }
            return SupportStatus.NOT_SUPPORTED;
        }

        @Override
        protected boolean isRetryable() {
            return false;
        }
    }

    /**
     * Checks on-demand battery support by sending a battery status request, run through the
     * connection-aware path so a disconnect ends the wait.
     */
    public static class OnDemandBatteryOperation extends ConnectionAwareOperation {

        private final MessageClient protobufManager;
        private final StringKeyedStore configurationProvider;

        public OnDemandBatteryOperation(CoreDevice device, MessageClient protobufManager,
                                        StringKeyedStore configurationProvider,
                                        ConnectionStateManager connectionStateProvider) {
            super(device, Feature.ON_DEMAND_BATTERY_PERCENTAGE, connectionStateProvider);
            this.protobufManager = protobufManager;
            this.configurationProvider = configurationProvider;
        }

        @Override
        public void evaluate(SettableFuture<SupportStatus> resultFuture) {
            try {
                // The model check comes first, so this model never reaches the capability lookup
                // or sends a request.
                if (deviceModel.name().equals("INDEX_S2_SMART_SCALE")) {
                    // S2 Scale should not have Battery Percentage.
                    resultFuture.set(SupportStatus.NOT_SUPPORTED);
                    return;
                }

                // Capability ids are compared against SupportedCapability ordinals, so the result
                // depends on that enum's declaration order.
                Set<Integer> supportedCapabilities = configurationProvider.getIds(macAddress);
                if (supportedCapabilities == null) {
                    resultFuture.set(SupportStatus.DISCONNECTED_UNKNOWN);
                    return;
                }

                if (!supportedCapabilities.contains(SupportedCapability.HOST_INITIATED_SYNC_REQUESTS
                        .ordinal())) {
                    resultFuture.set(SupportStatus.NOT_SUPPORTED);
                }

                GDIDeviceStatus.RemoteDeviceBatteryStatusRequest.Builder builder =
                        GDIDeviceStatus.RemoteDeviceBatteryStatusRequest.newBuilder();

                SettableFuture future = SettableFuture.create();
                // The request carries a 3 second timeout, and getChecked below blocks the
                // evaluating thread until the transformed result arrives.
                protobufManager.sendRequestAsync(macAddress, unitId, builder, future, 3L,
                        TimeUnit.SECONDS);
                resultFuture.set((SupportStatus) Futures.getChecked(Futures.transform(future,
                    response -> {
                        if (null == response) {
                            // A null response maps to NOT_SUPPORTED and any non-null one to
                            // ENABLED; the response content is not inspected.
                            return SupportStatus.NOT_SUPPORTED;
                        } else {
                            return SupportStatus.ENABLED;
                        }
                    }, AsyncUtils.getIoExecutor()), Exception.class));
            } catch (Throwable thrown) {
                // An IllegalArgumentException root cause means not supported; any other failure is
                // set on the future, which checkSupport rethrows, so a TimeoutException root keeps
                // NOT_SUPPORTED in runOperation and other causes make the runner requeue.
                Throwable t = Throwables.getRootCause(thrown);
                if (t instanceof IllegalArgumentException) {
                    resultFuture.set(SupportStatus.NOT_SUPPORTED);
                } else {
                    resultFuture.setException(thrown);
                }
            }
        }

        @Override
        protected boolean isRetryable() {
            // Because this is retryable, an inconclusive result such as WAITING_UNKNOWN after a
            // disconnect is first stored as RECONNECTING_UNKNOWN.
            return true;
        }
    }

    /**
     * Checks app launch support by sending a launch request, but only when the device lists both
     * the host-initiated sync and app management capabilities.
     */
    public static class ConnectIqLaunchOperation extends SupportOperation {

        private final MessageClient protobufManager;
        private final StringKeyedStore configurationProvider;

        public ConnectIqLaunchOperation(CoreDevice device, MessageClient protobufManager,
                                        StringKeyedStore configurationProvider) {
            super(device, Feature.CONNECT_IQ_APP_LAUNCH);
            this.protobufManager = protobufManager;
            this.configurationProvider = configurationProvider;
        }

        @Override
        public SupportStatus checkSupport() throws Exception {
            // The default covers a device without the host-initiated sync capability, which skips
            // the request and returns NOT_SUPPORTED.
            SupportStatus status = SupportStatus.NOT_SUPPORTED;

            Set<Integer> supportedCapabilities = configurationProvider.getIds(macAddress);
            if (supportedCapabilities == null) {
                return SupportStatus.DISCONNECTED_UNKNOWN;
            }

            if (supportedCapabilities.contains(SupportedCapability.HOST_INITIATED_SYNC_REQUESTS
                    .ordinal())) {
                if (!supportedCapabilities.contains(SupportedCapability.CONNECTIQ_APP_MANAGEMENT
                        .ordinal())) {
                    return status;
                }

                GDIConnectIQInstalledApps.LaunchAppRequest.Builder builder =
                        GDIConnectIQInstalledApps.LaunchAppRequest.newBuilder();
                // The request asks for a normal startup mode and names the app by the UUID of the
                // item built below.
                builder.setAppStartupMode(
                        GDIConnectIQInstalledApps.LaunchAppRequest.StartUpMode.APP_STARTUP_MODE_NORMAL);

                // Ask the device to launch a placeholder app; any response means launching works.
                ConnectIqItem item = new ConnectIqItem(
                        UUID.fromString("c0ffee15-600d-0000-0000-000000000007"), "FAKE_APP");
                builder.setAppUuid(item.getUuidByteString());

                SettableFuture future = SettableFuture.create();
                protobufManager.sendRequestAsync(macAddress, unitId, builder, future,
                        3L, TimeUnit.SECONDS);

                // Any failure of the request, including a timeout, is swallowed here, so this
                // check does not throw because of the request.
                try {
                    status = (SupportStatus) Futures.getChecked(Futures.transform(future, response -> {
                            if (null == response) {
                                return SupportStatus.NOT_SUPPORTED;
                            } else {
                                return SupportStatus.ENABLED;
                            }
                        }, AsyncUtils.getIoExecutor()), Exception.class);
                } catch (Exception ex) {
                    // A failed request leaves the status at not supported.
                }
            }
            return status;
        }

        @Override
        protected boolean isRetryable() {
            return false;
        }
    }

    /**
     * Decided only from whether the stored capability ids include the app management capability;
     * no request is sent.
     */
    public static class ConnectIqManagementOperation extends SupportOperation {

        private final StringKeyedStore configurationProvider;

        public ConnectIqManagementOperation(CoreDevice device,
                                            StringKeyedStore configurationProvider) {
            super(device.address(), device.unitId(), device.model(),
                    Feature.CONNECT_IQ_APP_MANAGEMENT);
            this.configurationProvider = configurationProvider;
        }

        @Override
        public SupportStatus checkSupport() throws Exception {
            SupportStatus status;
            Set<Integer> supportedCapabilities = configurationProvider.getIds(macAddress);
            if (supportedCapabilities == null) {
                return SupportStatus.DISCONNECTED_UNKNOWN;
            }
            if (supportedCapabilities.contains(SupportedCapability.CONNECTIQ_APP_MANAGEMENT
                        .ordinal())) {
                status = SupportStatus.ENABLED;
            } else {
                status = SupportStatus.NOT_SUPPORTED;
            }
            return status;
        }

        @Override
        protected boolean isRetryable() {
            return false;
        }
    }

    /**
     * Decided only from whether the stored capability ids include the GNCS capability; a missing
     * id set gives DISCONNECTED_UNKNOWN, which is stored as is because the operation is not
     * retryable.
     */
    public static class NotificationsOperation extends SupportOperation {

        private final StringKeyedStore configurationProvider;

        public NotificationsOperation(CoreDevice device, StringKeyedStore configurationProvider) {
            super(device.address(), device.unitId(), device.model(), Feature.NOTIFICATIONS);
            this.configurationProvider = configurationProvider;
        }

        @Override
        public SupportStatus checkSupport() throws Exception {
            SupportStatus status;
            Set<Integer> supportedCapabilities = configurationProvider.getIds(macAddress);
            if (supportedCapabilities == null) {
                status = SupportStatus.DISCONNECTED_UNKNOWN;
            } else {
                if (supportedCapabilities.contains(SupportedCapability.GNCS.ordinal())) {
                    status = SupportStatus.ENABLED;
                } else {
                    status = SupportStatus.NOT_SUPPORTED;
                }
            }
            return status;
        }

        @Override
        protected boolean isRetryable() {
            return false;
        }
    }

    /**
     * Wraps an evaluate step with connection tracking: it registers as a connection listener, runs
     * evaluate on the IO executor only if the device is currently connected, and blocks on a
     * future that either evaluate or a disconnect completes, whichever comes first; Guava's
     * SettableFuture ignores the later set.
     */
    public abstract static class ConnectionAwareOperation extends SupportOperation
            implements DeviceConnectionStateListener {

        private final ConnectionStateManager connectionStateProvider;
        /**
         * Created anew on every checkSupport call, so a retry does not see state from the previous
         * attempt.
         */
        private AtomicReference<ConnectionState> connectionState;
        private SettableFuture<SupportStatus> connectionFuture;

        public ConnectionAwareOperation(CoreDevice device, Feature feature,
                                        ConnectionStateManager connectionStateProvider) {
            super(device.address(), device.unitId(), device.model(), feature);
            this.connectionStateProvider = connectionStateProvider;
        }

        public abstract void evaluate(SettableFuture<SupportStatus> resultFuture);

        @Override
        protected void cleanup() {
            // Called by the runner after every attempt, success or failure, so the listener added
            // in checkSupport does not outlive it.
            connectionStateProvider.removeConnectionStateListener(this);
        }

        @Override
        public SupportStatus checkSupport() throws Exception {
            // Starts as CONNECTED so the compareAndSet below adopts the real state only if no
            // disconnect callback has already replaced it.
            connectionState = new AtomicReference<>(ConnectionState.CONNECTED);
            connectionFuture = SettableFuture.create();

            // The listener is registered before the state is read, so a disconnect that happens
            // between the read and evaluate still completes the future.
            connectionStateProvider.addConnectionStateListener(this);
            final ConnectionState currentConnectionState =
                    connectionStateProvider.getConnectionState(macAddress);

            if (currentConnectionState == null) {
                // An unknown connection state gives WAITING_UNKNOWN without running evaluate.
                return SupportStatus.WAITING_UNKNOWN;
            } else {
                connectionState.compareAndSet(ConnectionState.CONNECTED, currentConnectionState);
                if (connectionState.get() == ConnectionState.CONNECTED) {
                    AsyncUtils.getIoExecutor().submit((Runnable) () -> evaluate(connectionFuture));
                    // Blocks the runner's thread with no timeout of its own until evaluate or
                    // onDeviceDisconnected sets the future; an exception set by evaluate is
                    // rethrown from get().
                    return connectionFuture.get();
                } else {
                    // A known but not connected device gives WAITING_UNKNOWN without running
                    // evaluate.
                    return SupportStatus.WAITING_UNKNOWN;
                }
            }
        }

        @Override
        public void onDeviceConnected(Device device) {
        }

        /**
         * Records the new state only if it is still CONNECTED and completes the wait with
         * WAITING_UNKNOWN; if evaluate has already set a result, this set has no effect.
         */
        @Override
        public void onDeviceDisconnected(Device device) {
            connectionState.compareAndSet(ConnectionState.CONNECTED,
                    device.connectionState());
            connectionFuture.set(SupportStatus.WAITING_UNKNOWN);
        }

        @Override
        public void onDeviceConnectionFailed(Device device, FailureCode failure) {}
    }

    /**
     * Checks sync support for devices that list the SYNC_2 capability by sending a features
     * request and testing one bit of the returned bit field.
     */
    public static class S2HsaSyncOperation extends ConnectionAwareOperation {

        private final MessageClient protobufManager;
        private final StringKeyedStore configurationProvider;

        public S2HsaSyncOperation(CoreDevice device, MessageClient protobufManager,
                                  StringKeyedStore configurationProvider,
                                  ConnectionStateManager connectionStateProvider) {
            super(device, Feature.S2_HSA_SYNC, connectionStateProvider);
            this.protobufManager = protobufManager;
            this.configurationProvider = configurationProvider;
        }

        @Override
        public void evaluate(SettableFuture<SupportStatus> resultFuture) {
            // The capability check runs before any request, so a device without the capability
            // gets NOT_SUPPORTED without any message being sent.
            Set<Integer> supportedCapabilities = configurationProvider.getIds(macAddress);
            if (supportedCapabilities == null) {
                resultFuture.set(SupportStatus.DISCONNECTED_UNKNOWN);
                return;
            }
            if (!supportedCapabilities.contains(SupportedCapability.SYNC_2.ordinal())) {
                LOGGER.debug("Device=%s Device does not support S2.", macAddress);
                resultFuture.set(SupportStatus.NOT_SUPPORTED);
                return;
            } else {
                LOGGER.debug("Device=%s Device does support S2.", macAddress);
            }
            try {
                GDIHSAData.HSAFeaturesRequest.Builder builder =
                        GDIHSAData.HSAFeaturesRequest.newBuilder();

                SettableFuture<GDIHSAData.HSAFeaturesResponse> future = SettableFuture.create();
                // Sends the features request with a 3 second timeout; the reply arrives through
                // the callback registered below.
                protobufManager.sendRequestAsync(macAddress, unitId, builder, future,
                        3L, TimeUnit.SECONDS);

                LOGGER.debug("Device=%s Sent logging features request...", macAddress);
                // The callback writes its result here, and the evaluating thread reads it only
                // after the completion future is set.
                final AtomicBoolean supported = new AtomicBoolean(false);
                final SettableFuture<Void> completion = SettableFuture.create();

                Futures.addCallback(future, new FutureCallback<GDIHSAData.HSAFeaturesResponse>() {
                    @Override
                    public void onSuccess(GDIHSAData.HSAFeaturesResponse response) {
                        if (null != response && response.hasFeaturesBf()) {
                            int bitField = response.getFeaturesBf();
                            // Tests the bit with value 0x10: a bit field of 0x13 gives 0x10, which
                            // is above zero, so supported; 0x0F gives 0, so not supported. A null
                            // response or one without the field leaves supported false.
                            supported.set((bitField & 0x10) > 0);
                        }
                        completion.set(null);
                    }

                    @Override
                    public void onFailure(Throwable thrown) {
                        Throwable t = Throwables.getRootCause(thrown);
                        if (t instanceof IllegalArgumentException) {
                            // An IllegalArgumentException root cause completes normally with
                            // supported still false, so the result becomes NOT_SUPPORTED rather
                            // than an error.
                            completion.set(null);
                        } else {
                            completion.setException(thrown);
                        }
                    }
                }, AsyncUtils.getIoExecutor());
                LOGGER.debug("Device=%s Logging support response received.", macAddress);
                // Waits for the callback; an exception set on completion is handled by the catch
                // below.
                AsyncUtils.getBlocking(completion);

                if (Boolean.TRUE.equals(supported.get())) {
                    LOGGER.debug("Device=%s S2 Logging sync is supported!", macAddress);
                    resultFuture.set(SupportStatus.ENABLED);
                } else {
                    resultFuture.set(SupportStatus.NOT_SUPPORTED);
                }

            } catch (Throwable thrown) {
                // Same mapping as the callback: an IllegalArgumentException root means not
                // supported, anything else is set as an exception for checkSupport to rethrow.
                Throwable t = Throwables.getRootCause(thrown);
                if (t instanceof IllegalArgumentException) {
                    resultFuture.set(SupportStatus.NOT_SUPPORTED);
                } else {
                    resultFuture.setException(thrown);
                }
            }
        }

        @Override
        protected boolean isRetryable() {
            // Retryable, so an inconclusive result after a disconnect is marked
            // RECONNECTING_UNKNOWN once before being stored as is.
            return true;
        }

    }

    /**
     * Enabled only for the one model matched by name; it still goes through the connection-aware
     * path, so a device that is not connected gets WAITING_UNKNOWN, stored directly because the
     * operation is not retryable.
     */
    public static class GymModeOperation extends ConnectionAwareOperation {

        public GymModeOperation(CoreDevice device, ConnectionStateManager connectionStateProvider) {
            super(device, Feature.GYM_MODE, connectionStateProvider);
        }

        @Override
        public void evaluate(SettableFuture<SupportStatus> resultFuture) {
            if (deviceModel.name().equals("INDEX_S2_SMART_SCALE")) {
                resultFuture.set(SupportStatus.ENABLED);
            } else {
                resultFuture.set(SupportStatus.NOT_SUPPORTED);
            }
        }

        @Override
        protected boolean isRetryable() {
            return false;
        }

    }

    /**
     * Decided only from whether the stored capability ids include the real-time settings
     * capability; a missing id set gives DISCONNECTED_UNKNOWN.
     */
    public static class RealTimeSettingsOperation extends SupportOperation {

        private final StringKeyedStore configurationProvider;

        public RealTimeSettingsOperation(CoreDevice device,
                                         StringKeyedStore configurationProvider) {
            super(device, Feature.REAL_TIME_SETTINGS);
            this.configurationProvider = configurationProvider;
        }

        @Override
        public SupportStatus checkSupport() {
            Set<Integer> supportedCapabilities = configurationProvider.getIds(macAddress);
            if (supportedCapabilities == null) {
                return SupportStatus.DISCONNECTED_UNKNOWN;
            } else {
                return supportedCapabilities
                        .contains(SupportedCapability.REALTIME_SETTINGS.ordinal()) ?
                        SupportStatus.ENABLED : SupportStatus.NOT_SUPPORTED;
            }
        }

        @Override
        protected boolean isRetryable() {
            return false;
        }
    }

}

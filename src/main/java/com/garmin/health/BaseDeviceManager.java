/*
 * Keeps the in-memory set of paired Garmin devices keyed by address and routes connection,
 * pairing, sync, custom-logging and USB work to collaborators built in the constructor. The
 * constructor wires the SDK initializer, feature support manager, logging config manager,
 * reconnect tracker, sync agent and HSA Wi-Fi manager, and registers this manager as a listener or
 * host on several of them. Subclasses supply device creation, persistence, sync and forget
 * behaviour through the abstract factory methods. After construction, initialize loads the stored
 * devices into the devices and forgetControllers maps and then connects them, either at once or
 * when the Bluetooth adapter turns on. Connection events arrive through eventListener and the
 * reconnect tracker, update device state, and are fanned out to the listener sets on the
 * main-thread handler.
 */
package com.garmin.health;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.garmin.android.deviceinterface.BluetoothDeviceCandidate;
import com.garmin.health.bluetooth.FailureCode;
import com.garmin.health.customlog.AccelerometerConfiguration;
import com.garmin.health.customlog.ActigraphyConfiguration;
import com.garmin.health.customlog.DataSource;
import com.garmin.health.customlog.LegacyLoggingStatus;
import com.garmin.health.customlog.LoggingConfigManager;
import com.garmin.health.customlog.LoggingError;
import com.garmin.health.customlog.ZeroCrossingConfiguration;
import com.garmin.health.internal.InitArgs;
import com.garmin.health.settings.Feature;
import com.garmin.health.settings.SupportStatus;
import com.garmin.health.sync.SyncListener;
import com.garmin.health.usb.GarminUsbException;
import com.garmin.health.usb.UsbDeviceInfo;
import com.garmin.health.usb.UsbError;
import com.google.common.base.Throwables;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.OverridingMethodsMustInvokeSuper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/*
 * Abstract device manager to be extended for specific device support.
 *
 * This class contains logic that is common to all devices.
 */
abstract class BaseDeviceManager
        implements DeviceManager5, ResourceResolver, PrioritizedOperation, SdkContext,
        AsyncRequestBridge, CustomLoggingService, AppLifecycleHook, DeviceFinder, LogSink {

    protected static final GarminLogger LOG = GarminLogger.forClass(BaseDeviceManager.class);
    /**
     * Per-unit-id lock objects for USB syncs; being static, they serialize syncs for one unit id
     * across every manager instance in the process, and attachUsb synchronizes on them.
     */
    private static final Map<Long, Object[]> LOCKS = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so iteration sees a snapshot while listeners are added or removed from other
     * threads; LoggingSyncSession gets a supplier that returns this live set, so listeners added
     * later are still seen.
     */
    protected final CopyOnWriteArraySet<SyncListener> syncListeners = new CopyOnWriteArraySet<>();
    final protected Context context;
    protected final InitArgs initArgs;
    protected final HealthDataServiceImpl dataMarshal;
    /**
     * Comes from the bonding API; holds per-address byte blobs that sendPayload writes and
     * createCandidate reads back when building a connection candidate.
     */
    protected final Persistence.KeyValueStore keyValueStore;
    /**
     * Comes from the device-list API; getNotes yields the persisted paired devices that
     * restorePairedDevices and initializeConnections walk.
     */
    protected final Persistence.NoteApi noteApi;
    /**
     * Periodic manual-reconnect tasks by address, created by scheduleManualReconnect and cancelled
     * by removeDevice and reconnectAll.
     */
    protected final Map<String, ScheduledFuture<?>> reconnectTasks = new ConcurrentHashMap<>();
    /**
     * One controller per paired device, created in restorePairedDevices and findDevice;
     * isConnected removes the entry before running it, so a device is forgotten through it at most
     * once.
     */
    protected final Map<String, ForgetDeviceController> forgetControllers =
            new ConcurrentHashMap<>();
    /**
     * Per-address sync processors made by createDataSync; when an entry is removed on disconnect
     * or forget it is also detached from CoreTransferHelper.
     */
    protected final Map<String, SyncProgressProcessor> syncProcessors =
            new ConcurrentHashMap<>();
    /**
     * Address and future of the pairing in progress, or null when none; the pairing auth
     * coordinator's predicate reads it and close resets it to null.
     */
    protected final AtomicReference<Pair<String, DeviceFuture<Device>>> pendingPairing =
            new AtomicReference<>(null);

    protected final SdkInitializer2 sdkInitializer;
    protected final DeviceRegistry3 deviceRegistry;
    protected final NameResolver nameResolver;
    protected final ConnectionStateManagerImpl connectionStateManager;
    protected final PairingAuthCoordinator pairingAuthCoordinator;
    protected final DeviceRegistry4 modelRegistry;
    /**
     * Every listener callback in this class is posted here, so listeners run on the main looper
     * whatever thread raised the event.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final CopyOnWriteArraySet<DevicePairedStateListener> pairedStateListeners =
            new CopyOnWriteArraySet<>();
    protected final MessageClient protobufManager;
    protected final FeatureSupportManager featureSupportManager;
    protected final LoggingConfigManager loggingConfigManager;
    protected final ConnectIqAppManager connectIqManager;
    protected final WellnessDataPersister wellnessPersister;
    protected final AsyncProcessor<WeightScaleSyncData> weightScaleProcessor;
    protected final AsyncProcessor<SessionCallback> sessionProcessor;
    protected final DeviceSyncAgent syncAgent;
    protected final HsaWifiManager hsaWifiManager;
    protected final DeviceSyncReceiver syncReceiver;
    /**
     * Receives an (address, flag) pair; the flag decides whether the address is added to
     * setupCompleteAddresses, while the connection listener is told the address is ready either
     * way.
     */
    protected final Function<Pair<String, Boolean>, Unit> setupCompleteHandler;
    private final CopyOnWriteArraySet<DeviceConnectionStateListener> connectionStateListeners =
            new CopyOnWriteArraySet<>();
    /**
     * Keyed by Garmin unit id; hasUsbDevice reports a USB device as present only when its entry
     * here is ready.
     */
    protected final Map<Long, AsyncOperation2> asyncOperations = new ConcurrentHashMap<>();
    /**
     * Address to device; the map that every lookup in this class ultimately reads.
     */
    protected final Map<String, AccelerometerDevice> devices = new ConcurrentHashMap<>();
    protected final Set<String> deviceAddresses = new CopyOnWriteArraySet<>();
    protected final AtomicReference<FeatureChecker> companionChecker = new AtomicReference<>();
    /**
     * A plain ArrayList: the constructor adds the logging sync session, and attachUsb hands each
     * entry to a new USB sync as a handler.
     */
    protected final List<FileSyncManager> fileSyncManagers = new ArrayList<>();
    protected final Set<String> setupCompleteAddresses = new CopyOnWriteArraySet<>();
    private final MasterDeviceScanner masterScanner;
    private final ReconnectTrackerImpl reconnectTracker;
    /**
     * Non-null only while waiting for the adapter to turn on; initializeConnections sets it back
     * to null, and onStop and onDestroy act on it only while it is set.
     */
    private StateChangeReceiver stateReceiver;

    /**
     * Registered with the shared device manager in the constructor; turns low-level connection
     * events into device state changes and listener callbacks.
     */
    DeviceEventListener eventListener = new DeviceEventListener() {
        @Override
        public void onDeviceConnectingFailure(DeviceDetails details) {
            // The failure code sent to listeners stays BLE_CONNECTION_TIMEOUT unless the
            // non-permanent, non-bonding branch maps the event's reason; nothing happens for
            // addresses with no registered device.
            final String macAddress = details.getMacAddress();
            final String reasonName = details.getFailureCode().name();
            final AccelerometerDevice device = BaseDeviceManager.this.getAccelerometerDevice(macAddress);
            FailureCode code = FailureCode.BLE_CONNECTION_TIMEOUT;
            if (device != null) {
                if (details.isPermanent()) {
                    // Vivofit-family models and the three models named by string are kept
                    // registered even after a permanent failure.
                    if (!DeviceModel.VIVOFIT_FAMILY.contains(device.model())
                            && !device.model().name().equals("CANNONDALE_SPEED_SENSOR")
                            && !device.model().name().equals("MISSION")
                            && !device.model().name().equals("INDEX_S2_SMART_SCALE")) {
                        BaseDeviceManager.this.onDeviceRemoved(macAddress);
                    }
                } else if (details.getFailureCode().equals(ConnectionErrorType.SYSTEM_BONDING_LOST)) {
                    BaseDeviceManager.this.shouldRemoveUnbonded(device);
                } else {
                    // Only this branch marks the device DISCONNECTED itself; permanent and
                    // bonding-lost failures leave the state to the removal paths.
                    device.setConnectionState(ConnectionState.DISCONNECTED);
                    // Goes through the enum name, so ConnectionErrorType must have a constant with the
                    // same name as the event's reason.
                    code = FailureCodeMapper.toFailureCode(ConnectionErrorType.valueOf(reasonName));
                }
                // Listeners hear about failures only for devices whose setup has completed; e.g. a
                // device still mid-setup that times out produces no callback.
                if (device.setupState() == SetupState.COMPLETE) {
                    for (DeviceConnectionStateListener listener : connectionStateListeners) {
                        // code is reassigned above, so the lambda needs this effectively final
                        // copy.
                        final FailureCode failureCode = code;
                        mainHandler.post(() -> listener.onDeviceConnectionFailed(device, failureCode));
                    }
                }
            }
        }

        @Override
        public void onDeviceDisconnected(DisconnectionEvent details) {
            final String macAddress = details.getDeviceProfile().getMacAddress();
            final AccelerometerDevice device = BaseDeviceManager.this.getAccelerometerDevice(macAddress);
            // Stop any sync tasks on the data sync manager
            final SyncProgressProcessor dataSync = syncProcessors.remove(macAddress);
            if (dataSync != null) {
                CoreTransferHelper.getInstance().removeListener(dataSync);
            }
            // The sync processor is detached even when the address has no registered device;
            // listeners are notified only for known devices.
            if (device != null) {
                device.setConnectionState(ConnectionState.DISCONNECTED);
                for (DeviceConnectionStateListener listener : connectionStateListeners) {
                    mainHandler.post(() -> listener.onDeviceDisconnected(device));
                }
            }
        }

        @Override
        public void onDeviceConnected(ConnectionEvent2 details) {
            // The profile's name is used as the address key, the same way ReconnectTrackerImpl
            // looks devices up by DeviceInfo name.
            final String macAddress = details.getProfile().getName();
            final BaseDevice device = BaseDeviceManager.this.getAccelerometerDevice(macAddress);
            if (device != null) {
                // Device info reported on connect is converted and applied to the existing device
                // object instead of replacing it in the map.
                final DeviceInfoDto dto = DeviceInfoConverter.toDeviceInfo(details.getProfile());
                device.applyDeviceInfo(new DeviceInfoDto.DeviceInfoDtoAdapter(dto));
            }
        }
    };

    /**
     * Order matters here: the model registry must exist before definitionProvider is completed and
     * the scanner is built, protobufManager before the feature, logging, ConnectIQ and Wi-Fi
     * managers, and wellnessPersister before the sync request factory and sync agent.
     */
    BaseDeviceManager(
            HealthDataServiceImpl dataMarshal,
            Context context,
            InitArgs initArgs,
            RecordFactory dataMarshalExtensions,
            SettableFuture<DefinitionProvider> definitionProvider
    ) throws GarminHealthInitializationException {

        this.context = context;
        this.initArgs = initArgs;
        this.dataMarshal = dataMarshal;

        // Capabilities read from the app's XML are reduced to their enum ordinals, the form passed
        // to the SDK initializer and device interface.
        final Set<Integer> serviceCapabilities =
                XmlParsingUtils.readSupportedCapabilities(context).stream()
                        .map(Enum::ordinal).collect(Collectors.toSet());
        LOG.debug("Loaded Health SDK XML Capabilities [%s]", serviceCapabilities.stream().map(
                ordinal -> ordinal == null ? "null" : Integer.toString(ordinal)
        ).collect(Collectors.joining(",")));

        this.keyValueStore = dataMarshal.getBondingApi();
        this.noteApi = dataMarshal.getDeviceListApi();
        this.sdkInitializer = new SdkInitializer2(context, initArgs, serviceCapabilities);
        this.deviceRegistry = new DeviceRegistryImpl();
        // The name resolver is the initializer's own device manager, so this must follow
        // sdkInitializer's creation.
        this.nameResolver = sdkInitializer.getDeviceManager();
        this.connectionStateManager = new ConnectionStateManagerImpl();
        // The predicate lets the coordinator ask whether a pairing is pending, for any address
        // when given null or for one address otherwise.
        this.pairingAuthCoordinator = new PairingAuthCoordinator(
                this.context,
                dataMarshal.getDeviceManager(),
                addr -> {
                    if (addr == null) {
                        // if no address was specified, just see if there's anything
                        // pending.
                        return pendingPairing.get() != null;
                    } else {
                        // otherwise, return true if there is something pending and the
                        // address matches.
                        return pendingPairing.get() != null &&
                                addr.equals(pendingPairing.get().first);
                    }
                }, this
        );
        GncsInitializer.initialize(
                this.context, initArgs, sdkInitializer.getProxy(), deviceRegistry
        );

        // Initialize device model registry.
        try {
            // Any Throwable from building the registry is rethrown as the init exception carrying
            // only its message, which aborts construction.
            this.modelRegistry = new DeviceRegistry4(context);
        } catch (Throwable t) {
            throw new GarminHealthInitializationException(t.getMessage());
        }

        // Waiters on this future get the registry only once it has been built; if construction
        // failed above, the future is never completed here.
        definitionProvider.set(modelRegistry);

        //Initialize device scanner framework
        this.masterScanner = MasterDeviceScanner.create(
                context,
                modelRegistry,
                deviceRegistry,
                DeviceManager2.requireInstance().getDeviceManager(),
                initArgs
        );

        protobufManager = sdkInitializer.createDeviceInterface(
                serviceCapabilities, sdkInitializer.getProxy()
        );

        this.featureSupportManager = new FeatureSupportManager(
                dataMarshal.getSupportDeviceApi(),
                protobufManager,
                sdkInitializer.getHost(),
                connectionStateManager);
        // Registration runs both ways: this manager listens to the feature support manager, and
        // that manager receives this manager's connection and paired-state events.
        this.featureSupportManager.addListener(this);
        this.addConnectionStateListener(featureSupportManager);
        this.addPairedStateListener(featureSupportManager);
        // isDownloading, supplied by the subclass, lets the logging manager check whether a device
        // is busy downloading.
        this.loggingConfigManager = new LoggingConfigManager(
                protobufManager, this::isDownloading, dataMarshal.getSupportDeviceApi());
        this.connectIqManager = new ConnectIqAppManager(protobufManager);

        // The tracker calls back into getDeviceByAddress and resolve after the BLE handshake, so a
        // reconnected known device goes through the same connect path.
        this.reconnectTracker = new ReconnectTrackerImpl(this::getDeviceByAddress, this::resolve);
        // Registering with the companion object makes this tracker the one the BLE layer calls
        // after a handshake.
        BleReconnectTracker.Companion.register(reconnectTracker);
        final LoggingSyncSession syncSession = new LoggingSyncSession(
                deviceRegistry,
                initArgs,
                mainHandler,
                dataMarshal.getFitFileApi(),
                dataMarshal.fitFileQueries(),
                dataMarshal.logWriter(),
                () -> syncListeners);

        // Kept in fileSyncManagers so USB syncs started by attachUsb get the same logging handler
        // as BLE syncs.
        this.fileSyncManagers.add(syncSession);
        DeviceManager2.requireInstance().getDeviceManager()
                .addCallback(eventListener);

        // Hands this manager to the initializer as its host configuration.
        sdkInitializer.setHostConfig(this);

        // Called from the constructor, so a subclass override runs before the subclass's own field
        // initializers and must not depend on them.
        wellnessPersister = createPersistenceDelegate(deviceRegistry, dataMarshal);

        final SyncRequestFactory requestFactory =
                new SyncRequestFactory(wellnessPersister, initArgs);
        weightScaleProcessor = requestFactory.createResponseHandler();
        // Both processors come from one factory sharing wellnessPersister, and both are passed
        // into createSyncManager.
        sessionProcessor = requestFactory.createLicenseHandler();

        syncAgent = createSyncManager(context, dataMarshal, protobufManager,
                sdkInitializer.getProxy(), wellnessPersister, weightScaleProcessor, sessionProcessor);

        // Wi-Fi handling is allowed for a device only when its feature support status is ENABLED.
        hsaWifiManager = new HsaWifiManager(
                context,
                protobufManager,
                deviceName -> SupportStatus.ENABLED.equals(
                        featureSupportManager.getSupportStatus(deviceName)
                )
        );

        this.sdkInitializer.setHandlerProvider(hsaWifiManager);

        // The receiver comes from the sync agent and is added as a connection listener, so it sees
        // connect and disconnect callbacks.
        syncReceiver = syncAgent.createAdapter();
        this.addConnectionStateListener(syncReceiver);

        // E.g. (A, true) records A in setupCompleteAddresses and reports A ready; (A, false) only
        // reports A ready.
        this.setupCompleteHandler = input -> {
            if (input.second) {
                BaseDeviceManager.this.setupCompleteAddresses.add(input.first);
            }
            BaseDeviceManager.this
                    .sdkInitializer.getConnectionListener().onStateChanged(input.first, true);
            return Unit.INSTANCE;
        };
    }

    /**
     * Reconnect and check Bluetooth connection validity with all known devices.
     * Runs on initialization or once the Bluetooth adapter has been turned on.
     */
    private void initializeConnections() {
        // Must run after restorePairedDevices, since it connects only stored entries that already
        // have a device in the devices map; every exception is logged and swallowed.
        try {
            final List<DeviceInfoDto> devices = Futures.getChecked(noteApi.getNotes(), Exception.class);
            // A null list is treated as a failure and reaches the catch below, so no device is
            // connected.
            if (devices == null) {
                throw new IllegalStateException("Paired devices could not be queried from SDK database.");
            }
            for (DeviceInfoDto dto : devices) {
                // The address is resolved through the unit id, so a stored entry with no
                // registered device is logged and skipped.
                final AccelerometerDevice ghDevice = this.getAccelerometerDevice(dto.getMacAddress());
                if (ghDevice != null) {
                    final BluetoothDeviceCandidate candidate = this.createCandidate(dto.getMacAddress());
                    // Supported manufacturers use the normal connect path; others fall back to the
                    // 30-second manual reconnect loop.
                    if (DeviceCompatibility.isSupportedManufacturer()) {
                        // The unbonded check may forget the device; a forgotten device is not
                        // connected.
                        if (!shouldRemoveUnbonded(ghDevice)) {
                            DeviceManager2.requireInstance().getDeviceManager().connect(candidate);
                        }
                    } else {
                        scheduleManualReconnect(candidate);
                    }
                    // Runs for each registered device whichever branch was taken above.
                    checkCompanionPairing(ghDevice);
                } else {
                    LOG.error(String.format(
                            "Device listed in devices database was not registered as a paired Garmin device [macAddress=%s]",
                            dto.getMacAddress()
                    ));
                }
            }

            LOG.debug("Garmin Health device connections initialized.");
        } catch (Exception e) {
            LOG.error("Failure initializing BLE Connections. Garmin Health SDK may not function properly.", e);
        }
        // Cleared after each run, including the one started by StateChangeReceiver, which
        // unregisters itself right after; onStop and onDestroy then leave the receiver alone.
        this.stateReceiver = null;
    }

    /**
     * With the adapter on, schedules a task that starts at once and repeats every 30 seconds; each
     * run unpairs and reconnects only while the device is known and DISCONNECTED. With the adapter
     * off nothing is scheduled, and reconnectAll in onStart schedules again.
     */
    protected void scheduleManualReconnect(final BluetoothDeviceCandidate candidate) {
        LOG.debug("Looping manual reconnect, device doesn't support typical reconnect operations");
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            this.reconnectTasks.put(candidate.getAddress(), AsyncUtils.getScheduler()
                    .scheduleAtFixedRate(() -> {
                        final Device device = this.getDeviceByAddress(candidate.getAddress());
                        if (device != null && device.connectionState() == ConnectionState.DISCONNECTED) {
                            LOG.debug("Manual Reconnect Attempt.");
                            DeviceManager2.requireInstance().getDeviceManager().unpair(device.address());
                            DeviceManager2.requireInstance().getDeviceManager().connect(candidate);
                        }
                    }, 0, 30, TimeUnit.SECONDS));
        } else {
            LOG.debug("Looping manual reconnect failed, Bluetooth unavailable.");
        }
    }

    @Override
    public Set<Device> getDevices() {
        // Returns a new set built from the map's values, so callers can change it without touching
        // the registry.
        return new HashSet<>(devices.values());
    }

    @Override
    public void removeDevice(final String macAddress) {
        // Only the devices entry and the reconnect task are dropped here; forgetControllers and
        // syncProcessors entries are left as they are.
        LOG.debug("removeDevice()");

        devices.remove(macAddress);

        final ScheduledFuture<?> task = reconnectTasks.remove(macAddress);
        if (task != null) {
            // cancel(true) also interrupts a reconnect run that is in progress.
            task.cancel(true);
        }
    }

    @Override
    public void close() {
        LOG.warn("Pairing Operation Finished... Resetting to Allow New Pairing...");
        // After this the auth coordinator's predicate answers false for every address, so a new
        // pairing can begin.
        pendingPairing.set(null);
    }

    /**
     * Device loading must come first, because initializeConnections works only on devices already
     * in the map; failures are logged and not rethrown.
     */
    public void initialize(final Context context) {
        // Manage connections with known devices.
        try {
            // Load Devices and Initialize Their State
            this.restorePairedDevices();

            // Either init connections immediately or on Bluetooth adapter state change
            if (!BluetoothUtils.isAdapterEnabled(context)) {
                // When the adapter is off, connecting waits for a STATE_ON broadcast.
                this.stateReceiver = new StateChangeReceiver(this::initializeConnections);
                IntentFilter filter = new IntentFilter(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED);
                context.registerReceiver(stateReceiver, filter, null, null);
            } else {
                this.initializeConnections();
            }
        } catch (Exception e) {
            LOG.error("Garmin Health Devices could not be initialized.", e);
        }
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Priority getPriority() {
        return Priority.LAST_ASYNCHRONOUS_OP;
    }

    /**
     * Goes from address to unit id and back to a device; e.g. an address missing from the map
     * gives null without scanning by unit id.
     */
    protected AccelerometerDevice getAccelerometerDevice(final String macAddress) {
        return this.resolveDevice(null, macAddress);
    }

    /**
     * Cancels every pending reconnect task, then schedules a manual reconnect for each known
     * device, whatever its manufacturer support; failures are only logged at debug level.
     */
    private void reconnectAll() {
        try {
            final Set<Device> devices = getDevices();
            if (devices == null) {
                return;
            }

            // Clear and Cancel Pending Tasks
            for (ScheduledFuture<?> task : reconnectTasks.values()) {
                task.cancel(true);
            }
            reconnectTasks.clear();

            // Perform Reconnection
            for (final Device ghDevice : devices) {
                scheduleManualReconnect(createCandidate(ghDevice.address()));
            }
        } catch (Exception e) {
            LOG.debug("Couldn't kick device reconnects due to device manager availability.");
        }
    }

    @Override
    public ListenableFuture<Boolean> isConnected(final String macAddress) {
        // Removing the controller first means a second call for the same address finds nothing and
        // returns FALSE.
        final ForgetDeviceController forgetTask = forgetControllers.remove(macAddress);
        // The sync processor is detached on the IO executor whether or not a forget controller
        // exists.
        AsyncUtils.getIoExecutor().execute(() -> {
            // Stop any sync tasks on the data sync manager
            final SyncProgressProcessor dataSync = syncProcessors.remove(macAddress);
            if (dataSync != null) {
                CoreTransferHelper.getInstance().removeListener(dataSync);
            }
        });

        if (forgetTask == null) {
            // An address with no forget controller completes at once with FALSE and unpairs
            // nothing.
            return Futures.immediateFuture(Boolean.FALSE);
        }

        // Forget the device, then run onDeviceForgotten once done

        final ListenableFuture<Boolean> result = forgetTask.unpair();
        // addListener runs after the unpair future completes either way, so onDeviceForgotten is
        // called on success and on failure, on the IO executor.
        result.addListener(() -> this.onDeviceForgotten(forgetTask, macAddress),
                AsyncUtils.getIoExecutor());
        return result;
    }

    /**
     * deviceName is the address used as the devices key; unknown addresses are ignored.
     */
    @Override
    public void onSetupComplete(final String deviceName) {
        final AccelerometerDevice device = this.getAccelerometerDevice(deviceName);
        if (device == null) {
            return;
        }

        // A new sync processor replaces any earlier entry for this address in syncProcessors.
        final SyncProgressProcessor dataSync = createDataSync(device);
        syncProcessors.put(device.address(), dataSync);

        LOG.debug("Updating device \"setup state\" after setup complete [state = %s]", SetupState.COMPLETE);
        device.setSetupState(SetupState.COMPLETE);
        LOG.debug("Device setup state is %s", device.setupState().name());

        //  Notify Listeners of Completed Pairing.
        for (DevicePairedStateListener listener : pairedStateListeners) {
            mainHandler.post(() -> listener.onDeviceSetupComplete(device));
        }

        // If OS supports CompanionDeviceManager start a new pair request
        // if there is not already an association between the GH device and the OS
        if (supportsCompanionDevice(context)) {
            // Pairing is requested only when a checker has been set and reports the device as not
            // yet paired; a failed request is only logged.
            final FeatureChecker companionDeviceDelegate = companionChecker.get();
            if (companionDeviceDelegate != null
                    && !companionDeviceDelegate.isDevicePaired(deviceName)
                    && !companionDeviceDelegate.pairDevice(deviceName)) {
                LOG.debug("Failed to start pair with CompanionDeviceManager");
            }
        }
    }

    protected static void logDebug(final String message) {
        // Writes through android.util.Log under the ServiceInit tag, outside GarminLogger.
        Log.d("ServiceInit", "d31::" + message);
    }

    /**
     * The stored list is fetched before the maps are cleared, so a failing fetch throws with the
     * maps untouched; a null list leaves all three maps empty.
     */
    public void restorePairedDevices() throws Exception {
        final List<DeviceInfoDto> devices = Futures.getChecked(noteApi.getNotes(), Exception.class);
        this.devices.clear();
        this.forgetControllers.clear();
        this.syncProcessors.clear();

        if (devices == null) {
            LOG.error("Paired devices could not be retrieved through database.");
            return;
        }

        for (final DeviceInfoDto dto : devices) {
            // Each device is created inside its own try, so one bad record is logged and the rest
            // still load.
            try {
                // Device Initialization
                final AccelerometerDevice device = createDevice(new DeviceInfoDto.DeviceInfoDtoAdapter(dto), initArgs);
                this.devices.put(device.address(), device);
                this.forgetControllers.put(device.address(), createForgetTask(device));
            } catch (Exception e) {
                LOG.error("Paired devices could not be initialized.", e);
            }
        }
    }

    /**
     * Returns true only when the device was forgotten: it must be registered, of a supported
     * manufacturer, not an excluded model, with the adapter on and no system bond, and the forget
     * future must give TRUE. Synchronized so two calls cannot forget the same device at once.
     */
    private synchronized boolean shouldRemoveUnbonded(final AccelerometerDevice accelerometerDevice) {
        if (accelerometerDevice == null || !this.devices.containsKey(accelerometerDevice.address())) {
            return false;
        }
        if (DeviceCompatibility.isSupportedManufacturer()
                // Skip removing these models from the database
                && !DeviceModel.VIVOFIT_FAMILY.contains(accelerometerDevice.model())
                && !accelerometerDevice.model().name().equals("CANNONDALE_SPEED_SENSOR")
                && !accelerometerDevice.model().name().equals("INDEX_S2_SMART_SCALE")
                && BluetoothUtils.isAdapterEnabled(context)
                && !BluetoothUtils.isBonded(accelerometerDevice.deviceAddress)) {
            // if the adapter is on and the device isn't system bonded
            // remove it from the sdk db. It was un-bonded by the end-user.
            if (Boolean.TRUE != AsyncUtils.getOrNull(isConnected(accelerometerDevice.address()))) {
                LOG.error("Error removing paired device that has been system un-bonded");
                return false;
            }
            LOG.debug("Removing device that has become system un-bonded by end-user");
            return true;
        }
        return false;
    }

    @Override
    public boolean removeConnectionStateListener(final DeviceConnectionStateListener deviceConnectionStateListener) {
        return this.connectionStateListeners.remove(deviceConnectionStateListener);
    }

    @Override
    public boolean removePairedStateListener(final DevicePairedStateListener devicePairedStateListener) {
        return this.pairedStateListeners.remove(devicePairedStateListener);
    }

    @Override
    public boolean removeScanner(final GarminDeviceScanner gdiFilteredScanner) {
        return this.masterScanner.removePartnerScanner(gdiFilteredScanner);
    }

    @Override
    public boolean removeSyncListener(final SyncListener syncListener) {
        return syncListeners.remove(syncListener);
    }

    @Override
    public Device getDeviceByAddress(final String macAddress) {
        // A direct map lookup; null for addresses that were never registered or have been removed.
        return devices.get(macAddress);
    }

    @Override
    public ListenableFuture<Void> getZeroCrossingConfiguration(
            final String deviceAddress,
            final BiConsumer<ZeroCrossingConfiguration, LoggingError> configListener) {
        // The device may be null for an unknown address; it is passed to the logging manager as
        // is.
        final AccelerometerDevice ghDevice = devices.get(deviceAddress);
        return loggingConfigManager.getZeroCrossingConfig(ghDevice, configListener, true);
    }

    public AccelerometerDevice getDeviceById(final long deviceId) {
        // A linear scan over all devices that returns the first whose unit id matches, or null.
        for (final AccelerometerDevice ghDevice : devices.values()) {
            if (ghDevice.unitId() == deviceId) {
                return ghDevice;
            }
        }
        return null;
    }

    /**
     * Called by the reconnect tracker after a handshake; returns null for an unknown device. Marks
     * the device CONNECTED, records address to unit id, and takes the simple-setup path or the
     * full setup path by model.
     */
    @Override
    public PairingStatus resolve(final String deviceName) {
        final AccelerometerDevice device = getAccelerometerDevice(deviceName);
        PairingStatus pairingStatus = null;
        if (device != null) {
            device.setConnectionState(ConnectionState.CONNECTED);
            // Stores the address to unit id mapping through the data service's id mapper.
            dataMarshal.deviceIdMapper().setLongValue(device.address(), device.unitId());
            // Simple-setup models always get a sync processor and report
            // ALREADY_PAIRED_SYNC_SUPPRESSED without a support check.
            if (DeviceSetupModes.forModel(device.model()) == SetupMode.SIMPLE_SETUP) {
                syncProcessors.put(device.address(), createDataSync(device));
                for (DeviceConnectionStateListener dcsl : connectionStateListeners) {
                    mainHandler.post(() -> dcsl.onDeviceConnected(device));
                }
                pairingStatus = PairingStatus.ALREADY_PAIRED_SYNC_SUPPRESSED;
            } else {
                // In the full path a sync processor is created only when the peeked setup state is
                // COMPLETE; e.g. a device still mid-setup connects with no processor until
                // onSetupComplete adds one.
                final SetupState setupState = featureSupportManager.peekSetupState(device);
                if (setupState == SetupState.COMPLETE) {
                    syncProcessors.put(device.address(), createDataSync(device));
                }
                for (DeviceConnectionStateListener dcsl : connectionStateListeners) {
                    mainHandler.post(() -> dcsl.onDeviceConnected(device));
                }

                device.setSetupState(setupState);
                LOG.debug("Device setup state is %s", device.setupState().name());

                // The pairing status returned for full-setup models comes from the feature support
                // check.
                pairingStatus =  this.featureSupportManager.verifySupport(device);
            }
        }
        return pairingStatus;
    }

    @Override
    public boolean addConnectionStateListener(final DeviceConnectionStateListener deviceConnectionStateListener) {
        // Set semantics: adding a listener already present returns false and leaves the set
        // unchanged.
        return this.connectionStateListeners.add(deviceConnectionStateListener);
    }

    @Override
    public boolean addPairedStateListener(final DevicePairedStateListener devicePairedStateListener) {
        return this.pairedStateListeners.add(devicePairedStateListener);
    }

    @Override
    public ListenableFuture<Void> getAccelerometerConfiguration(
            final String deviceAddress,
            final BiConsumer<AccelerometerConfiguration, LoggingError> configListener) {
        final AccelerometerDevice ghDevice = devices.get(deviceAddress);
        return loggingConfigManager.getAccelerometerSleep(ghDevice, configListener, true);
    }

    @Override
    public boolean addScanner(final GarminDeviceScanner partnerScanner) {
        return this.masterScanner.addPartnerScanner(partnerScanner);
    }

    @Override
    public boolean addSyncListener(final SyncListener syncListener) {
        return syncListeners.add(syncListener);
    }

    /**
     * Restarts scanning and, if still waiting for Bluetooth, registers the adapter-state receiver;
     * overrides must call super.
     */
    @Override
    @OverridingMethodsMustInvokeSuper
    public void onStop(final Context context) {
        if (this.masterScanner != null) {
            this.masterScanner.restartScanning();
        }

        if(this.stateReceiver != null) {
            final IntentFilter filter = new IntentFilter(
                    android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED
            );
            context.registerReceiver(stateReceiver, filter, null, null);
        }
    }

    @Override
    public ListenableFuture<Void> startLogging(final String deviceAddress, final DataSource dataSource, final Consumer<LegacyLoggingStatus> LoggingStatusConsumer) {
        final AccelerometerDevice ghDevice = devices.get(deviceAddress);
        // Queries the current logging status for the data source; the device may be null for an
        // unknown address.
        return loggingConfigManager.requestLoggingStatus(ghDevice, dataSource, LoggingStatusConsumer, true);
    }

    @Override
    public ListenableFuture<Void> startLogging(
            final String deviceAddress,
            final DataSource dataSource,
            boolean enabled,
            int interval,
            final Consumer<LegacyLoggingStatus> loggingStatusListener) {
        final AccelerometerDevice ghDevice = devices.get(deviceAddress);

        // Wraps the caller's consumer so each status is logged before it is forwarded.
        final Consumer<LegacyLoggingStatus> forwardingStatusListener =
                data -> {
                    LOG.debug("[%s] | Logging State Set with Interval: %s", new Object[]{deviceAddress, data}, true);
                    loggingStatusListener.accept(data);
                };

        return loggingConfigManager.setLoggingState(
                ghDevice, dataSource, enabled, interval, forwardingStatusListener, true);
    }

    /**
     * Decided by the package manager's companion-device-setup system feature.
     */
    protected static boolean supportsCompanionDevice(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final boolean companionSupported = packageManager
                .hasSystemFeature(PackageManager.FEATURE_COMPANION_DEVICE_SETUP);
        if (companionSupported) {
            return true;
        }
        LOG.debug("Android API version does not support CompanionDevice");
        return false;
    }

    @Override
    public ListenableFuture<Void> startLogging(
            final String deviceAddress,
            final DataSource dataSource,
            boolean enabled,
            final Consumer<LegacyLoggingStatus> loggingStatusListener) {
        final Consumer<LegacyLoggingStatus> forwardingStatusListener =
                data -> {
                    LOG.debug("[%s] | Logging State Set: %s", new Object[]{deviceAddress, data}, true);
                    loggingStatusListener.accept(data);
                };

        // A data source without a default interval is logged at interval 1; e.g. a null default
        // gives startLogging(address, source, enabled, 1, listener).
        int interval = dataSource.defaultInterval() == null ? 1 : dataSource.defaultInterval();
        // Delegates to the interval overload, which wraps the listener again, so each status is
        // logged twice before reaching the caller.
        return startLogging(deviceAddress, dataSource, enabled, interval, forwardingStatusListener);
    }

    @Override
    @OverridingMethodsMustInvokeSuper
    public void onDestroy(final Context context) {
        // Overrides must call super so the scanner is stopped and a pending receiver unregistered.
        if (this.masterScanner != null) {
            this.masterScanner.onSdkStop();
        }

        if(this.stateReceiver != null) {
            context.unregisterReceiver(this.stateReceiver);
        }
    }

    @Override
    public ListenableFuture<Void> startZeroCrossingLogging(
            final String deviceAddress,
            boolean enabled,
            final Short deadBand,
            final BiConsumer<ZeroCrossingConfiguration, LoggingError> configListener) {
        final AccelerometerDevice ghDevice = devices.get(deviceAddress);
        // deadBand is a boxed Short and may be null; it is passed through unchanged.
        return loggingConfigManager.setZeroCrossingDeadband(ghDevice, enabled, deadBand, configListener, true);
    }

    @Override
    public ListenableFuture<Void> startActigraphyLogging(String deviceAddress, ActigraphyConfiguration lowPass, ActigraphyConfiguration highPass, ActigraphyConfiguration bandPass, BiConsumer<List<ActigraphyConfiguration>, LoggingError> configListener) {
        final AccelerometerDevice ghDevice = devices.get(deviceAddress);
        return loggingConfigManager.setActigraphyConfig(ghDevice, lowPass, highPass, bandPass, configListener);
    }

    /**
     * Release all devices.
     *
     * @hide
     */
    @Override
    public void releaseDevices() {
        // Releases every device on the IO executor, so the caller returns before the release
        // finishes.
        AsyncUtils.getIoExecutor().execute(() -> {
            for (final BaseDevice baseDevice : devices.values()) {
                baseDevice.release();
            }
        });
    }

    @Override
    public ListenableFuture<Void> getActigraphyConfigurations(String deviceAddress, BiConsumer<List<ActigraphyConfiguration>, LoggingError> configListener) {
        final AccelerometerDevice ghDevice = devices.get(deviceAddress);
        return loggingConfigManager.getActigraphyConfig(ghDevice, configListener);
    }

    @Override
    public ListenableFuture<Void> startAccelerometerLogging(
            final String deviceAddress,
            final boolean isSleepModeEnabled,
            final BiConsumer<AccelerometerConfiguration, LoggingError> configListener) {
        final AccelerometerDevice ghDevice = devices.get(deviceAddress);
        return loggingConfigManager.setAccelerometerSleep(ghDevice, isSleepModeEnabled, configListener, true);
    }

    /**
     * Starts a USB sync with a Garmin USB device. The device must have been paired with
     * the SDK before; it is looked up by its stored unit id. Syncs for the same unit id
     * are serialized.
     */
    @Override
    public boolean attachUsb(final UsbTransport usbTransport, UsbDeviceInfo deviceInfo) throws GarminUsbException {
        // Resolves a unit id, preferring the id mapper's result over a device found by Garmin unit
        // id, then queues the sync on the IO executor and returns true once queued; any other
        // failure is rethrown as GarminUsbException with UsbError.OTHER.
        try {
            final Future<Long> unitId = this.dataMarshal.unitUsbIdMapper().lookupId(
                    deviceInfo.getGarminUnitId(), Integer.toString(deviceInfo.getUsbId()));
            final Device gDevice = getDeviceById(deviceInfo.getGarminUnitId());

            // Blocks until the id lookup completes.
            final Long id = unitId.get();
            // Fails only when both sources come up empty; e.g. a null lookup with a device
            // registered under the Garmin unit id proceeds using that device's unit id.
            if (unitId.get() == null && gDevice == null) {
                throw new GarminUsbException(
                        "The provided device is unrecognized by the Health SDK, please " +
                                "complete a pair before continuing.",
                        UsbError.DEVICE_NOT_PREVIOUSLY_PAIRED
                );
            }

            final long unitIdentifier = id == null ? gDevice.unitId() : id;

            final UsbDeviceSync usbSync = new UsbDeviceSync(
                    unitIdentifier, usbTransport, deviceRegistry, initArgs, mainHandler
            );
            // Each file sync manager registered with this class is attached to the new USB sync.
            this.fileSyncManagers.forEach(usbSync::addSyncHandler);

            // Reuses the lock already stored for this unit id so that USB syncs for one unit run
            // one after another.
            final Object[] lock = LOCKS.get(unitIdentifier);
            final Object[] modifiedLock;
            if (lock == null) {
                modifiedLock = new Object[0];
                LOCKS.put(unitIdentifier, modifiedLock);
            } else {
                modifiedLock = lock;
            }

            AsyncUtils.getIoExecutor().execute(() -> {
                synchronized (modifiedLock) {
                    usbSync.runSync();
                }
            });

            return true;
        } catch (Throwable t) {
            if (t instanceof GarminUsbException) {
                throw ((GarminUsbException)t);
            }
            throw new GarminUsbException(t, UsbError.OTHER);
        }
    }

    @Override
    public void onStart(Context context) {
        // Each start cancels and reschedules manual reconnects for every known device.
        this.reconnectAll();
    }

    protected BluetoothDeviceCandidate createCandidate(final String bleDeviceMac) {
        // All three blobs are read by address, the key sendPayload uses when writing them.
        final byte[] keyBytes = keyValueStore.getBlob(bleDeviceMac);
        final byte[] cachedBytes = keyValueStore.getTertiaryBlob(bleDeviceMac);
        final byte[] rndBytes = keyValueStore.getSecondaryBlob(bleDeviceMac);
        return new BluetoothDeviceCandidate(
                bleDeviceMac,
                cachedBytes,
                keyBytes,
                rndBytes,
                true
        );
    }

    @Override
    public boolean hasUsbDevice(final UsbDeviceInfo deviceInfo) {
        final long unitId = deviceInfo.getGarminUnitId();
        final AsyncOperation2 operation = this.asyncOperations.get(unitId);

        // False when no operation exists for the unit id or it is not yet ready.
        return (operation != null && operation.isReady());
    }

    @Override
    public void setFeatureChecker(final FeatureChecker delegate) {
        // May be set to null; the companion checks skip pairing when no checker is present.
        this.companionChecker.set(delegate);
    }

    /**
     * Same companion-pairing step as in onSetupComplete, keyed by the device's address.
     */
    private void checkCompanionPairing(final AccelerometerDevice ghDevice) {
        // If OS supports CompanionDeviceManager start a new Pair request
        // if there is no already association between the GH device and the OS
        if (supportsCompanionDevice(context)) {
            final FeatureChecker companionDeviceDelegate = companionChecker.get();
            if (companionDeviceDelegate != null
                    && !companionDeviceDelegate.isDevicePaired(ghDevice.address())
                    && !companionDeviceDelegate.pairDevice(ghDevice.address())) {
                LOG.debug("Failed to start pair with CompanionDeviceManager");
            }
        }
    }

    @Override
    public <M extends Device> M findDevice(DeviceInfo dto) {
        // Always creates a new device object; an existing entry for the same address is replaced,
        // as is its forget controller.
        final AccelerometerDevice newDevice = createDevice(dto, initArgs);
        this.devices.put(newDevice.address(), newDevice);
        this.forgetControllers.put(newDevice.address(), createForgetTask(newDevice));

        for (final DevicePairedStateListener listener : pairedStateListeners) {
            // Listeners are told of the pairing on the main thread before any manual reconnect is
            // scheduled.
            mainHandler.post(() -> listener.onDevicePaired(newDevice));
        }

        if (!DeviceCompatibility.isSupportedManufacturer()) {
            scheduleManualReconnect(createCandidate(newDevice.address()));
        }

        // Unchecked cast: a caller expecting another Device subtype gets a ClassCastException at
        // its own assignment.
        return (M) newDevice;
    }

    @Override
    public void sendMessage(final byte[] request, Consumer<byte[]> callback) {
        // Process the command in an executor so we don't block the current thread,
        // and run the callback when it's done.
        AsyncUtils.getIoExecutor().execute(() -> callback.accept(processRawCommand(request)));
    }

    /**
     * Returns null for bytes that do not decode to a command, and that null is handed to the
     * sendMessage callback.
     */
    private byte[] processRawCommand(final byte[] request) {
        final Command command = PacketCodecKt.decodeCommand(request);
        if (command == null) {
            return null;
        }
        return processKnownCommand(command);
    }

    /**
     * Only command types listed by WatchMessageType are handled, through the HSA processor with
     * the Wi-Fi manager; the call blocks on the processor's future.
     */
    private byte[] processKnownCommand(final Command command) {
        // First, check if we can handle directly
        if (WatchMessageType.Companion.getCommandTypes().contains(command.getCommandType())) {
            try {
                final Command response;
                response = Futures.getChecked(
                        HsaCommandProcessor.process(hsaWifiManager,
                                command),
                        Exception.class
                );

                if (response != null) {
                    return PacketCodecKt.encodeCommand(response);
                }
            } catch (Exception e) {
                LOG.error("pkc", e);
                return null;
            }
        }

        // Unknown command types, a null response and processing failures all give null.
        return null;
    }

    protected abstract AccelerometerDevice createDevice(DeviceInfo dto, InitArgs args);

    /**
     * A unit id takes precedence over an address; with only an address, the device found there
     * gives the unit id for a second lookup; e.g. (null, address A) returns the device with A's
     * unit id, and (null, null) returns null.
     */
    protected AccelerometerDevice resolveDevice(final Long unitId, final String macAddress) {
        if (unitId != null) {
            return this.getDeviceById(unitId);
        } else if (macAddress != null) {
            final Device device = getDeviceByAddress(macAddress);
            if (device != null) {
                return this.getDeviceById(device.unitId());
            }
        }

        return null;
    }

    /**
     * Asks each paired-state listener on the main thread to handle authentication; if none returns
     * TRUE, the connection listener is told the address failed and the passkey future is completed
     * with a fixed six-digit string. An unknown address returns without completing the future.
     */
    @Override
    public void requestWithFuture(final String address,
                               final int timeout, final SettableFuture<String> passkeyFuture) {

        try {
            final Device device = getDeviceByAddress(address);
            if (device == null) {
                return;
            }

            // The timeout arrives in milliseconds and is truncated to whole seconds; e.g. 30000
            // becomes 30 and 1500 becomes 1.
            final AuthCompletion completion = new AuthCompletionImpl(
                    passkeyFuture, (int) TimeUnit.MILLISECONDS.toSeconds(timeout),
                    () -> LOG.error("Requested and valid passkey request has timed out.")
            );

            final List<ListenableFuture<Boolean>> responses = new ArrayList<>();
            for (final DevicePairedStateListener l : pairedStateListeners) {
                final SettableFuture<Boolean> resultSettable = SettableFuture.create();

                mainHandler.post(() -> {
                    try {
                        resultSettable.set(l.onAuthRequested(device, completion));
                    } catch (Throwable t) {
                        resultSettable.set(Boolean.FALSE);
                    }
                });

                responses.add(resultSettable);
            }

            // With no listeners the list is empty, allAsList succeeds with an empty result, and
            // the fallback below runs.
            Futures.addCallback(Futures.allAsList(responses), new FutureCallback<List<Boolean>>() {
                @Override
                public void onSuccess(final List<Boolean> result) {
                    boolean respondedTo = false;
                    final List<Boolean> responseList;
                    if (result == null) {
                        responseList = Collections.emptyList();
                    } else {
                        responseList = result;
                    }

                    for (Boolean b : responseList) {
                        // One TRUE from any listener is enough; FALSE and null answers are
                        // ignored.
                        respondedTo |= Boolean.TRUE.equals(b);
                    }

                    if (!respondedTo) {
                        LOG.warn("Authentication was requested for device=[%s] but the partner " +
                                "app did not handle this request. a null key will be " +
                                "provided to end connection. Please review your " +
                                "implementation to ensure that device usability is maintained.");
                        sdkInitializer.getConnectionListener().onStateChanged(device.address(), false);
                        passkeyFuture.set("000000");
                    }
                }

                @Override
                public void onFailure(final Throwable t) {
                    throw new AssertionError("Auth request futures failed, should never occur.");
                }
            }, AsyncUtils.getIoExecutor());
        } catch (Throwable t) {
            LOG.error(String.format(
                    "Error attempting to request OOB bonding key: [%s]",
                    Throwables.getStackTraceAsString(t)
            ));
        }
    }

    @Override
    public void sendPayload(final String keyName, final byte[] ediv,
                                 final byte[] rand, final byte[] ltk) {
        // Stores the three key parts under keyName, where createCandidate reads them back for that
        // address.
        keyValueStore.putBlobs(keyName, ltk, ediv, rand);
    }

    @Override
    public void onLowMemory(final Context context) {
        // Each release is queued as its own IO task.
        for (final BaseDevice ghDevice : devices.values()) {
            AsyncUtils.getIoExecutor().execute(ghDevice::release);
        }
    }

    /**
     * Create the delegate that persists synced wellness data.
     */
    protected abstract WellnessDataPersister createPersistenceDelegate(
            final DeviceRegistry3 registry,
            final HealthDataServiceImpl dataMarshal
    );

    /**
     * Create the sync manager.
     *
     * @return The sync manager.
     */
    protected abstract DeviceSyncAgent createSyncManager(
            Context context,
            HealthDataServiceImpl dataMarshal,
            MessageClient protobufManager,
            HealthSdkDelegate sdkDelegate,
            WellnessDataPersister wellnessPersister,
            AsyncProcessor<WeightScaleSyncData> weightScaleProcessor,
            AsyncProcessor<SessionCallback> sessionProcessor
    );

    /**
     * Create the controller used to forget the given device.
     *
     * @param device The paired device
     * @return The {@link ForgetDeviceController} for the device
     */
    protected abstract ForgetDeviceController createForgetTask(final AccelerometerDevice device);

    /**
     * Called on the IO executor once the unpair future started by isConnected completes,
     * successful or not.
     */
    protected abstract void onDeviceForgotten(
            final ForgetDeviceController forgetTask, final String macAddress
    );

    /**
     * Create and return a DataSync task.
     *
     * @param device The connected device
     * @return The {@link SyncProgressProcessor } task
     */
    protected abstract SyncProgressProcessor createDataSync(final AccelerometerDevice device);

    /**
     * Called when a connection attempt to the given device timed out.
     *
     * @param deviceId The mac address of the device.
     */
    abstract void onDeviceRemoved(String deviceId);

    /**
     * Should return true if the device is currently downloading data. Used by the custom
     * log manager.
     *
     * @param mac mac address of the target Garmin device.
     * @return whether or not the device is currently downloading data.
     */
    abstract boolean isDownloading(final String mac);

    /**
     * Completes the connection of known devices after the handshake.
     */
    private static class ReconnectTrackerImpl extends BleReconnectTracker {

        /**
         * Looks a device up by DeviceInfo name, the same string used as the devices key.
         */
        private final Function<String, Device> deviceProvider;
        /**
         * Bound to resolve, which marks the device connected and runs setup or support checks.
         */
        private final Function<String, PairingStatus> connectionComplete;

        private ReconnectTrackerImpl(
                final Function<String, Device> deviceProvider,
                final Function<String, PairingStatus> connectionComplete) {
            this.deviceProvider = deviceProvider;
            this.connectionComplete = connectionComplete;
        }

        @Override
        protected Object doAppPostHandshakeWork(DeviceInfo device, Continuation<? super Unit> continuation) {
            // Only devices already registered are resolved; the pairing status resolve returns is
            // not used.
            final Device ghDevice = this.deviceProvider.apply(device.getName());
            if (ghDevice != null) {
                this.connectionComplete.apply(device.getName());
                return null;
            }
            return null;
        }
    }

    /**
     * Listener that restores the cached logging settings once device setup completes.
     */
    private static class LoggingResetListener implements PrioritizedOperation {
        /**
         * Restores a cached list of logging statuses once setup for one device completes, then
         * unregisters itself from the feature support manager so it acts only once.
         */
        private final LoggingConfigManager loggingConfigManager;
        private final List<LegacyLoggingStatus> cachedStatuses;
        private final AccelerometerDevice device;
        private final FeatureSupportManager featureSupportManager;

        private LoggingResetListener(final LoggingConfigManager pCustomLogManager,
                                     final Context appContext,
                                     final List<LegacyLoggingStatus> cached,
                                     final AccelerometerDevice pDevice,
                                     final FeatureSupportManager featureSupportManager) {
            this.loggingConfigManager = pCustomLogManager;
            // A null cache becomes an empty list, so restoring never receives null.
            this.cachedStatuses = (cached == null) ? new ArrayList<>() : cached;
            this.device = pDevice;
            this.featureSupportManager = featureSupportManager;
        }

        @Override
        public void onSetupComplete(String deviceName) {
            // Calls for other devices are ignored and leave the listener registered.
            if (this.device.address().equals(deviceName)) {
                LOG.debug("Device setup complete, re-enabling logging settings.");
                this.loggingConfigManager.restoreLoggingStatuses(this.device, cachedStatuses);
                LOG.debug("Logging settings reset, removing LoggingResetListener.");
                this.featureSupportManager.removeListener(this);
            }
        }

        @Override
        public Priority getPriority() {
            return Priority.SECOND_BLOCKING_OP;
        }
    }

    /**
     * Connection state access handed to the feature support manager.
     */
    private class ConnectionStateManagerImpl implements ConnectionStateManager {
        /**
         * Forwards to the outer manager's listener set so the feature support manager sees the
         * same callbacks as other listeners.
         */
        @Override
        public void removeConnectionStateListener(final DeviceConnectionStateListener connectionStateListener) {
            BaseDeviceManager.this.removeConnectionStateListener(connectionStateListener);
        }

        @Override
        public void addConnectionStateListener(final DeviceConnectionStateListener connectionStateListener) {
            BaseDeviceManager.this.addConnectionStateListener(connectionStateListener);
        }

        @Override
        public ConnectionState getConnectionState(final String macAddress) {
            final Device device = BaseDeviceManager.this.getDeviceByAddress(macAddress);
            // Null for unknown addresses instead of a default state.
            return device == null ? null : device.connectionState();
        }
    }

    /**
     * Registry view over the devices map where device names are their addresses, used by the GNCS
     * initializer, scanner, sync sessions and persistence delegate.
     */
    private class DeviceRegistryImpl implements DeviceRegistry3 {

        @Override
        public Device getDeviceByName(String name) {
            return BaseDeviceManager.this.getDeviceByAddress(name);
        }

        @Override
        public Device getDeviceById(long id) {
            return BaseDeviceManager.this.getDeviceById(id);
        }

        @Override
        public CoreDevice getCoreDeviceById(long id) {
            // Both id lookups return the same AccelerometerDevice instance from the scan.
            return BaseDeviceManager.this.getDeviceById(id);
        }

        @Override
        public Set<Device> getDevices() {
            return BaseDeviceManager.this.getDevices();
        }

        @Override
        public CoreDevice getCoreDeviceByName(String id) {
            // Two-step lookup, name to device and then its unit id to the core device, returning
            // null if the name is unknown.
            Device device = getDeviceByName(id);
            return device == null ? null : getCoreDeviceById(device.unitId());
        }

        @Override
        public boolean hasDeviceName(String id) {
            // True only when the S2_HSA_SYNC feature status for the name is ENABLED; any other
            // status, including null, gives false.
            final SupportStatus status = featureSupportManager
                    .getFeatureStatus(id, Feature.S2_HSA_SYNC);

            return status == SupportStatus.ENABLED;
        }

        @Override
        public boolean hasDeviceId(long id) {
            // Maps a unit id to its address and applies the same HSA check; an unknown id gives
            // false.
            final Device device = getDeviceById(id);
            final String address = device == null ? null : device.address();
            return address != null && hasDeviceName(address);
        }
    }

    /**
     * Listen for BluetoothAdapter state updates.
     */
    private static class StateChangeReceiver extends BroadcastReceiver {

        /**
         * Runs initializeConnections once the adapter reports STATE_ON.
         */
        private final Runnable connectPairedDevices;

        private StateChangeReceiver(final Runnable connectPairedDevices) {
            this.connectPairedDevices = connectPairedDevices;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Work moves to the IO executor, so the blocking device query in initializeConnections
            // stays off the broadcast thread.
            AsyncUtils.getIoExecutor().execute(() -> {
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    // A missing state extra reads as ERROR, which is not STATE_ON.
                    final int state = intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR
                    );

                    // Only STATE_ON runs the connect step and unregisters the receiver; other
                    // states leave it registered for the next broadcast.
                    if (state == BluetoothAdapter.STATE_ON) {
                        this.connectPairedDevices.run();
                        context.unregisterReceiver(this);
                    }
                }
            });
        }
    }
}

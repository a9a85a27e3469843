/*
 * Builds and manages accelerometer devices, and routes their sync, forget, pairing and real-time
 * data through helper objects. The constructor wires a RealTimeDataDispatcher before initialize
 * runs; all real-time subscribe and unsubscribe calls go straight to that dispatcher. For each
 * device, buildSyncTasks picks a task chain from the feature support status, and createDataSync
 * wraps the chain in a SyncProgressProcessor that is registered with CoreTransferHelper.
 * createForgetTask adds a sync listener that onDeviceForgotten removes again. findDevice hands
 * every found device to setUpDevice on the IO executor, and pair2 allows one pending pairing at a
 * time under a lock on pendingPairing.
 */
package com.garmin.health;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.garmin.device.realtime.RealTimeDataManager;
import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.listeners.RealTimeDataListener;
import com.garmin.health.bluetooth.PairingFailedException;
import com.garmin.health.internal.InitArgs;
import com.garmin.health.settings.Feature;
import com.garmin.health.settings.SupportStatus;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DeviceManagerImpl extends BaseDeviceManager implements DeviceManager3 {

    /**
     * Created once in the constructor and shared: it serves the subscribe calls, is returned by
     * getSession, and is passed to every device made in createDevice.
     */
    private final RealTimeDataDispatcher realTimeProvider;

    public DeviceManagerImpl(
            HealthDataServiceImpl dataMarshal,
            Context context,
            InitArgs initArgs,
            SyncRequestDispatcher syncCapabilityProvider,
            SettableFuture<DefinitionProvider> definitionProvider)
            throws GarminHealthInitializationException {
        super(dataMarshal, context, initArgs, syncCapabilityProvider, definitionProvider);
        // Registered after super returns, because deviceRegistry must already exist when the
        // handler provider is built.
        this.sdkInitializer.getProxy().addHandlerProvider(new SdkInitializer2.DeviceHandlerProvider(deviceRegistry));
        final RealTimeDataManager realTimeDataManager = RealTimeDataManager.getInstance();
        this.realTimeProvider = new RealTimeDataDispatcher(
                initArgs.getFeatureSet(),
                realTimeDataManager,
                deviceRegistry,
                (macAddress)-> {
                   // The sampling-rate lookup yields null for an address with no known device, so
                   // the dispatcher must handle a missing rate.
                   AccelerometerDevice device =  this.getAccelerometerDevice(macAddress);
                   if (device == null) {
                       return null;
                   } else {
                     return device.getSamplingRate();
                   }});
        // The dispatcher is added as a connection listener before initialize(context) runs, so any
        // connection change raised during initialization already reaches it.
        addConnectionStateListener(this.realTimeProvider);
        initialize(context);
    }

    /**
     * check if device is downloading or not.
     * @param deviceAddress Address of the device to check if it is downloading or not.
     * @return true if the device is downloading, else false
     */
    @Override
    boolean isDownloading(String deviceAddress) {
        AccelerometerDevice device = getAccelerometerDevice(deviceAddress);
        // An unknown address counts as not downloading rather than failing.
        return device != null && device.isDownloadingLoggedData();
    }

    @Override
    void onDeviceRemoved(String address) {
        // Do nothing
    }

    @Override
    protected ForgetDeviceController createForgetTask(@NonNull final AccelerometerDevice remoteDevice)
    {
        // Each lambda runs only when the controller calls it: unpairing honors the
        // keepDataOnUnpair setting, the second step disables the device and then unpairs it, and
        // the listener supplier hands out a fresh copy of pairedStateListeners so later changes to
        // that set don't affect a list already in use.
        final ForgetDeviceController forgetTask = new ForgetDeviceController(
                this,
                remoteDevice,
                this.dataMarshal.getDeviceManager(),
                () -> dataMarshal.unpairDevice(remoteDevice.address(), this.initArgs.isKeepDataOnUnpair()),
                () -> {
                    dataMarshal.getSettingsApi().setDeviceEnabled(remoteDevice, false);
                    // the forget's disconnect: the link ends and is not reconnected
                    DeviceManager2.requireInstance().getDeviceManager().unpair(remoteDevice.address());
                },
                () -> CoreTransferHelper.getInstance().onConnectionLost(remoteDevice.address()),
                mainHandler,
                () -> new ArrayList<>(this.pairedStateListeners),
                BaseDeviceManager.supportsCompanionDevice(this.context),
                companionChecker
        );
        // This sync listener stays registered until onDeviceForgotten removes it for the same
        // controller.
        addSyncListener(forgetTask.getSyncListener());
        return forgetTask;
    }

    /**
     * Builds the ordered task chain from two feature flags. With DATA_LOGGING and S2_HSA_SYNC both
     * ENABLED the list is SyncRequestOperation(1), EventSyncOperation(4),
     * LoggingProcessingTask(1); with only DATA_LOGGING it is LoggingSyncTask(4),
     * LoggingProcessingTask(1); without DATA_LOGGING the list is empty, whatever S2_HSA_SYNC says.
     */
    private List<TimedTask> buildSyncTasks(AccelerometerDevice device) {
        boolean isDataLoggingSupported = this.featureSupportManager.getFeatureStatus(device.address(), Feature.DATA_LOGGING) == SupportStatus.ENABLED;
        boolean s2HsaSyncSupport =
                this.featureSupportManager.getFeatureStatus(device.address(), Feature.S2_HSA_SYNC) == SupportStatus.ENABLED;

        LOG.info("SyncTesting: device=%s, dataLoggingSupport=%s, s2HsaSyncSupport=%s",
                device.model().name(), isDataLoggingSupported, s2HsaSyncSupport);

        List<TimedTask> syncTasks = new ArrayList<>();
         if (isDataLoggingSupported) {
            if (s2HsaSyncSupport) {
                syncTasks.add(
                        new SyncRequestOperation(
                                device.address(),
                                () -> CoreTransferHelper.getInstance()
                                        .openChannel(device.address()),
                                syncReceiver,
                                1
                        )
                );
                // The callback forwards the address together with the event value to
                // setupCompleteHandler and casts the handler's result to Unit.
                syncTasks.add(
                        new EventSyncOperation(
                                device.address(),
                                b -> (Unit) setupCompleteHandler.apply(new Pair<>(device.address(), b)),
                                syncReceiver,
                                4
                        )
                );
            } else {
                syncTasks.add(
                        new LoggingSyncTask(
                                (it) -> device.downloadData(it),
                                device::isDownloadingLoggedData,
                                4
                        )
                );
            }

             // Added in both logging branches, so processing always runs after the download or
             // event task that came before it.
             syncTasks.add(
            new LoggingProcessingTask(
                        device.address(),
                        device.unitId(),
                        sessionProcessor,
                        1
                )
             );
        }
        return syncTasks;
    }

    /**
     * Runs on the IO executor from findDevice, so the three half-second sleeps block that thread
     * and not the caller.
     */
    private void setUpDevice(AccelerometerDevice device) {
        // Only vivoactive and vivosmart family models get the milestone and start sequence; all
        // other models skip straight to the forget call below.
        if (DeviceModel.VIVOACTIVE_FAMILY.contains(device.model()) || DeviceModel.VIVOSMART_FAMILY.contains(device.model())) {
            try {
                SegmentRecorder segmentRecorder = DeviceManager2.requireInstance().get(device.address(), SegmentRecorder.class);
                StateListener setupCapability = DeviceManager2.requireInstance().get(device.address(), StateListener.class);
                // Both capabilities must be found for the sequence to run; if either is missing, a
                // warning is logged and the sequence is skipped.
                if (segmentRecorder != null && setupCapability != null) {
                    // The milestone is sent twice with a 500 ms pause after each send, and the
                    // setup capability is started only after that.
                    segmentRecorder.notifyMilestone(Milestone.FINISHED_WITH_SUCCESS);
                    Thread.sleep(500);
                    segmentRecorder.notifyMilestone(Milestone.FINISHED_WITH_SUCCESS);
                    Thread.sleep(500);
                    setupCapability.start();
                    Thread.sleep(500);
                } else {
                    LOG.warn("Sync or Setup Capability Unavailable!");
                }
            } catch (Throwable ignored) {
            }
        }
        // The connected device stays in devices (removing it there on its reconnect left getDevice
        // without it until the next start).
        DeviceManager2.requireInstance().getDeviceManager().forget(device.address());
    }

    @NonNull
    @Override
    protected SyncProgressProcessor createDataSync(
            @NonNull AccelerometerDevice remoteDevice
    ) {
        // The listener supplier returns the live syncListeners collection, not a copy, so
        // listeners added later are still seen.
        final SyncProgressProcessor syncManager = new SyncProgressProcessor(
                buildSyncTasks(remoteDevice),
                mainHandler,
                remoteDevice,
                () -> CoreTransferHelper.getInstance().openChannel(remoteDevice.address()),
                () -> this.syncListeners,
                (tag, result) -> {
                    // When the HSA logging request reports that its operation did not start, the
                    // device is enabled again in settings.
                    if (Objects.equals(SyncRequestType.HSA_LOGGING.name(), tag) && !result.getOperationStarted()) {
                        this.dataMarshal.getSettingsApi()
                                .setDeviceEnabled(remoteDevice, true);
                    }
                    return null;
                }
        );
        // Every sync processor created here is registered with the transfer helper before it is
        // returned.
        CoreTransferHelper.getInstance().addListener(syncManager);
        return syncManager;
    }

    @Override
    protected void onDeviceForgotten(ForgetDeviceController forgetTask, String address) {
        // Undoes the addSyncListener call made in createForgetTask for the same controller.
        this.removeSyncListener(forgetTask.getSyncListener());
    }

    @Deprecated
    @Override
    public RealTimeSubscriptions getSession() {
        return this.realTimeProvider;
    }

    @Override
    public void unsubscribeRealTimeData(RealTimeDataListener listener,
                                        Set<RealTimeDataType> dataTypes) {
        this.realTimeProvider.unregister(listener, dataTypes);
    }

    @Override
    public void unsubscribeRealTimeDataByAddress(String deviceAddress,
                                                 Set<RealTimeDataType> dataTypes) {
         this.realTimeProvider.unregister(deviceAddress, dataTypes);
    }

    @Override
    public void subscribeRealTimeData(
            @NonNull RealTimeDataListener listener,
            @NonNull Set<RealTimeDataType> dataTypes) {
        this.realTimeProvider.register(listener, dataTypes);
    }

    @Override
    public void subscribeRealTimeDataByAddress(
            @NonNull String deviceAddress,
            @NonNull Set<RealTimeDataType> dataTypes) {
        this.realTimeProvider.register(deviceAddress, dataTypes);
    }

    @Override
    protected DeviceSyncAgent createSyncManager(Context context, HealthDataServiceImpl dataMarshal, MessageClient protobufManager, HealthSdkDelegate proxy, WellnessDataPersister persistenceDelegate, AsyncProcessor<WeightScaleSyncData> wellnessProcessingCapability, AsyncProcessor<SessionCallback> loggingProcessingCapability) {

        // Feature status is read again on each call with the given address, so a change in support
        // after the agent is built still takes effect.
        Function1<String, Boolean> s2HsaSyncEnabled =
                (mac) -> this.featureSupportManager.getFeatureStatus(mac, Feature.S2_HSA_SYNC) == SupportStatus.ENABLED;

        // The three processors are passed in a fixed order: the file requester, then the custom
        // log processor, then the wellness uploader.
        return new DeviceSyncAgent(
                context,
                dataMarshal.getPairedDevices(),
                proxy,
                List.of(
                        new DeviceFileRequesterImpl(protobufManager, s2HsaSyncEnabled),
                        new HsaCustomLogProcessor(persistenceDelegate, loggingProcessingCapability),
                        new WellnessFileUploader(persistenceDelegate)
                )
        );
    }

    @NonNull
    @Override
    protected WellnessDataPersister createPersistenceDelegate(DeviceRegistry3 deviceProvider, HealthDataServiceImpl dataMarshal) {
        return new WellnessDataPersister(deviceProvider,
                        dataMarshal.getFitFileApi(),
                        dataMarshal.getFileApi(),
                        dataMarshal.logWriter(),
                        dataMarshal.fitFileQueries(),
                        new LocationFileStore(this.context)

        );
    }

    /**
     * Failures come back as failed futures, never as thrown exceptions. Code 9 means the address
     * is already known and not in setupCompleteAddresses; code 10 means a pairing is already pending.
     */
    @Override
    public ListenableFuture<Device> pair2(
            @NonNull ScannedDevice scannedDevice,
            @NonNull final PairingCallback callback) {

        if (scannedDevice == null) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("scannedDevice is null"));
        }

        if (callback == null) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("userCallback is null"));
        }

        if (getDeviceByAddress(scannedDevice.getAddress()) != null && (!setupCompleteAddresses.contains(scannedDevice.getAddress()))) {
            return Futures.immediateFailedFuture(new PairingFailedException(9));
        }
        ScannedBleDevice scannedBleDevice = (ScannedBleDevice) scannedDevice;

        DeviceFuture devicePairingFuture;
        // The pending check and the set happen together under one lock, so two calls running at
        // once cannot both start a pairing.
        synchronized (pendingPairing) {
            if (pendingPairing.get() != null) {
                return Futures.immediateFailedFuture(
                        new PairingFailedException(10)
                );
            }

            devicePairingFuture = pairingAuthCoordinator.startPairing(scannedBleDevice, new CoroutinePairingCallback(callback), this);
            // Stores the address together with the future, which keeps later pair2 calls from
            // starting a pairing while this entry is set.
            pendingPairing.set(new Pair<>(scannedBleDevice.getAddress(), devicePairingFuture));
        }

        return DeviceFuture.runAsync(devicePairingFuture);
    }

    @Override
    protected AccelerometerDevice createDevice(DeviceInfo deviceInfo, InitArgs initArgs) {
        // The sync processor is looked up by device name only when the supplier is called, so a
        // processor created after the device still gets found.
        return new AccelerometerDevice(
                this.context,
                deviceInfo,
                initArgs,
                this.dataMarshal.getFitFileApi(),
                this.dataMarshal.fitFileQueries(),
                this.dataMarshal.logWriter(),
                this.featureSupportManager,
                () -> this.syncProcessors.get(deviceInfo.getName()),
                this.protobufManager,
                this.modelRegistry,
                this.connectIqManager,
                this.sdkInitializer.getProxy()::addHandlerProvider,
                this.realTimeProvider,
                this,
                this.deviceRegistry
        );
    }

    /**
     * Every lookup also schedules setUpDevice, which ends by resetting the device's connection;
     * repeated calls queue repeated setups. The returned type is an unchecked cast.
     */
    @Override
    public <M extends Device> M findDevice(DeviceInfo deviceInfo) {
        AccelerometerDevice accelerometerDevice =  super.findDevice(deviceInfo);
        // setUpDevice runs on the IO executor, so findDevice returns without waiting for the setup
        // sleeps.
        AsyncUtils.getIoExecutor().execute(()-> setUpDevice(accelerometerDevice));
        return (M)accelerometerDevice;
    }
}

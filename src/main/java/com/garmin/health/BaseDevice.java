/*
 * Holds the shared state and behavior of a connected device: identity taken from DeviceInfo,
 * connection and setup state, and a LoggingSyncHandler built at construction and handed out
 * through handlerProviderHandle. Feature queries go to featureSupportManager keyed by the device
 * address, and gated calls return a ready default future when a feature is not ENABLED. Device
 * requests go through protobufManager using the address and unit id. Logging configuration calls
 * go to loggingStateDelegate, whose results are wrapped into Success or Failure for the caller's
 * Kotlin callback. Syncing asks syncControllerSupplier for a controller on every request.
 */
package com.garmin.health;

import android.content.Context;
import android.util.Log;

import com.garmin.health.customlog.AccelerometerConfiguration;
import com.garmin.health.customlog.ActigraphyConfiguration;
import com.garmin.health.customlog.DataSource;
import com.garmin.health.customlog.LoggingError;
import com.garmin.health.customlog.LoggingType;
import com.garmin.health.customlog.ZeroCrossingConfiguration;
import com.garmin.health.internal.InitArgs;
import com.garmin.health.settings.ConnectIqItem;
import com.garmin.health.settings.Feature;
import com.garmin.health.settings.SupportStatus;
import com.garmin.health.sync.SyncCompletion;
import com.garmin.proto.generated.GDIDataTransferProto;
import com.garmin.proto.generated.GDIDeviceStatus;
import com.garmin.proto.generated.GDIHSAData;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function1;

public abstract class BaseDevice implements CoreDevice, Switchable {

    /**
     * Shared with subclasses; protobufManager carries every device request and
     * featureSupportManager answers all feature gates.
     */
    final protected MessageClient protobufManager;
    final protected DeviceRegistry4 deviceDefinitionManager;
    final protected ConnectIqAppManager connectIqManager;
    final protected FeatureSupportManager featureSupportManager;
    private final CustomLoggingService loggingStateDelegate;
    private final Supplier<SyncProgressProcessor> syncControllerSupplier;
    private final LicenseFeatures deviceInitArgs;
    private final LoggingSyncHandler deviceHandler;
    private final Context context;

    /**
     * Starts DISCONNECTED; requestSync refuses to sync unless this reads CONNECTED, and
     * setConnectionState may change it freely from any thread.
     */
    private final AtomicReference<ConnectionState> connectionState =
            new AtomicReference<>(ConnectionState.DISCONNECTED);

    /**
     * Starts WAITING_UNFINISHED and, once set to COMPLETE through setSetupState, stays there.
     */
    private final AtomicReference<SetupState> setupState =
            new AtomicReference<>(SetupState.WAITING_UNFINISHED);

    /**
     * Together with unitId this is the device identity used by equals, hashCode and every protobuf
     * request; applyDeviceInfo can overwrite both, which changes the hash of a device already
     * stored in a hash-based collection.
     */
    protected String deviceAddress;

    private int productNumber;
    private String friendlyName;
    private DeviceModel deviceModel;
    private int firmwareVersionCode;

    protected long unitId;

    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * Collaborators are stored first and applyDeviceInfo runs before the LoggingSyncHandler is
     * created, so identity fields are already filled when this device is passed to the handler.
     */
    public BaseDevice(Context context,
                      DeviceInfo deviceInfo,
                      InitArgs initArgs,
                      FitFileStore.FitFileCallback insertCapability,
                      Persistence.FitFileApi queryCapability,
                      Persistence.ApiException loggingPersistCapability,
                      FeatureSupportManager featureSupportManager,
                      Supplier<SyncProgressProcessor> syncControllerSupplier,
                      MessageClient protobufManager,
                      DeviceRegistry4 deviceDefinitionManager,
                      ConnectIqAppManager connectIqManager,
                      Consumer<FeatureModule> handlerProviderHandle,
                      DeviceRegistry3 deviceProvider,
                      CustomLoggingService loggingStateDelegate) {

        this.context = context;
        this.protobufManager = protobufManager;
        this.deviceDefinitionManager = deviceDefinitionManager;
        this.connectIqManager = connectIqManager;
        this.featureSupportManager = featureSupportManager;
        this.loggingStateDelegate = loggingStateDelegate;

        this.syncControllerSupplier = syncControllerSupplier;

        deviceInitArgs = initArgs.getFeatureSet();

        applyDeviceInfo(deviceInfo);

        // The anonymous callback lets the handler drive HSA file transfers and report transfer
        // status through this device's protobufManager.
        deviceHandler = new LoggingSyncHandler(this, initArgs,
                insertCapability, queryCapability, loggingPersistCapability, deviceProvider, new HsaFileTransferCallback() {
            @Override
            public GDIHSAData.HSAFileXferNotification requestFileTransfer(CoreDevice device, GDIHSAData.HSAFileXferRequest.RequestType downloadType)
                    throws Exception {
                GDIHSAData.HSAFileXferRequest.Builder fileTransferRequestBuilder = GDIHSAData.HSAFileXferRequest.newBuilder()
                        .setRequestType(downloadType)
                        .setRequestSync(true);
                SettableFuture requestFuture = SettableFuture.create();
                // sendRequestAsync completes requestFuture with the reply; getChecked then blocks
                // the calling thread, with no timeout here, until it does, rethrowing any failure
                // as Exception, and the reply is cast to HSAFileXferNotification.
                protobufManager.sendRequestAsync(device.address(), device.unitId(), fileTransferRequestBuilder, requestFuture);
                return (GDIHSAData.HSAFileXferNotification) Futures.getChecked(requestFuture, Exception.class);
            }

            @Override
            public void onTransferStatus(CoreDevice device, int statusCode) {
                // The status code is sent as the id of a DataUploadCanceledNotification; the fresh
                // future is never read, so the send is fire-and-forget.
                GDIDataTransferProto.DataUploadCanceledNotification.Builder uploadBuilder = GDIDataTransferProto.DataUploadCanceledNotification.newBuilder()
                        .setId(statusCode);
                protobufManager.sendRequestAsync(device.address(), device.unitId(), uploadBuilder, SettableFuture.create());
            }
        });
        // Publishes the handler to whoever supplied handlerProviderHandle; release, isOn and
        // downloadData rely on the same handler.
        handlerProviderHandle.accept(deviceHandler);
    }

    /**
     * Overwrites all identity fields; the model is found by the product number as a decimal string
     * plus the part number, e.g. product number 1234 is looked up as "1234".
     */
    public void applyDeviceInfo(DeviceInfo deviceInfo) {
        deviceAddress = deviceInfo.getModel();
        unitId = deviceInfo.getUnitId();
        friendlyName = deviceInfo.getPartNumber();
        deviceModel = deviceDefinitionManager.findModel(String.valueOf(deviceInfo.getProductNumber()), deviceInfo.getPartNumber());
        firmwareVersionCode = deviceInfo.getSoftwareVersion2();
        productNumber = deviceInfo.getProductNumber();
    }

    @Override
    public String address() {
        return deviceAddress;
    }

    @Override
    public ListenableFuture<Integer> batteryPercentage() {
        // An unsupported feature yields a completed future holding null rather than a failed one,
        // so callers must treat null as no reading.
        if (batteryPercentageSupportStatus() != SupportStatus.ENABLED) {
            return Futures.immediateFuture(null);
        }
        GDIDeviceStatus.RemoteDeviceBatteryStatusRequest.Builder requestBuilder = GDIDeviceStatus.RemoteDeviceBatteryStatusRequest.newBuilder();
        SettableFuture requestFuture = SettableFuture.create();
        protobufManager.sendRequestAsync(deviceAddress, unitId, requestBuilder, requestFuture);

        // Runs on the IO executor; a null reply or any status other than OK also maps to null,
        // otherwise the current battery level is returned.
        return Futures.transform(requestFuture, (Function<Object, Integer>) response -> {
            if (response == null || ((GDIDeviceStatus.RemoteDeviceBatteryStatusResponse) response).getStatus() != GDIDeviceStatus.RemoteDeviceBatteryStatusResponse.ResponseStatus.OK) {
                return null;
            }
            GDIDeviceStatus.RemoteDeviceBatteryStatusResponse batteryStatusResponse = (GDIDeviceStatus.RemoteDeviceBatteryStatusResponse) response;
            return batteryStatusResponse.getCurrentBatteryLevel();
        }, AsyncUtils.getIoExecutor());
    }

    @Override
    public SupportStatus batteryPercentageSupportStatus() {
        return featureSupportManager.getFeatureStatus(deviceAddress, Feature.ON_DEMAND_BATTERY_PERCENTAGE);
    }

    public int getProductNumber() {
        return productNumber;
    }

    @Override
    public SupportStatus connectIqLaunchSupportStatus() {
        return featureSupportManager.getFeatureStatus(deviceAddress, Feature.CONNECT_IQ_APP_LAUNCH);
    }

    @Override
    public ConnectionState connectionState() {
        return connectionState.get();
    }

    @Override
    public SupportStatus dataLoggingSupportStatus() {
        return featureSupportManager.getFeatureStatus(deviceAddress, Feature.DATA_LOGGING);
    }

    @Override
    public SupportStatus notificationSupportStatus() {
        return featureSupportManager.getFeatureStatus(deviceAddress, Feature.NOTIFICATIONS);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so two different subclasses with equal unit id
        // and address are not equal.
        if (o == null || getClass() != o.getClass()) return false;
        BaseDevice that = (BaseDevice) o;
        return unitId == that.unitId && Objects.equals(deviceAddress, that.deviceAddress);
    }

    @Override
    public int firmwareVersion() {
        return firmwareVersionCode;
    }

    @Override
    public String friendlyName() {
        return friendlyName;
    }

    @Override
    public ListenableFuture<Void> getAccelerometerConfiguration(final Function1 completion) {
        // Maps the delegate's result pair to the callback: a configuration wins even if an error
        // is also given, an error alone becomes Failure, and two nulls become Failure(UNKNOWN).
        BiConsumer<AccelerometerConfiguration, LoggingError> resultConsumer =
                (ac, err) -> {
                    if (ac != null) {
                        completion.invoke(new Success<>(ac));
                    } else if (err != null) {
                        completion.invoke(new Failure<>(err));
                    } else {
                        completion.invoke(new Failure<>(LoggingError.UNKNOWN));
                    }
                };
        return loggingStateDelegate.getAccelerometerConfiguration(address(), resultConsumer);
    }

    @Override
    public ListenableFuture<Void> getActigraphyConfigurations(final Function1 completion) {
        // Same three-way result mapping as getAccelerometerConfiguration, with the list of
        // actigraphy configurations as the success value.
        BiConsumer<List<ActigraphyConfiguration>, LoggingError> resultConsumer =
                (actigraphyConfigs, err) -> {
                    if (actigraphyConfigs != null) {
                        completion.invoke(new Success<>(actigraphyConfigs));
                    } else if (err != null) {
                        completion.invoke(new Failure<>(err));
                    } else {
                        completion.invoke(new Failure<>(LoggingError.UNKNOWN));
                    }
                };
        return loggingStateDelegate.getActigraphyConfigurations(address(), resultConsumer);
    }

    @Override
    public ListenableFuture<List<ConnectIqItem>> getLaunchableConnectIqApps() {
        // Without CONNECT_IQ_APP_LAUNCH enabled the device is not asked and an empty list comes
        // back at once.
        if (connectIqLaunchSupportStatus() != SupportStatus.ENABLED) {
            return Futures.immediateFuture(Collections.emptyList());
        }
        return connectIqManager.getConnectIqItems(deviceAddress, unitId);
    }

    @Override
    public ListenableFuture<Void> getZeroCrossingConfiguration(final Function1 completion) {
        BiConsumer<ZeroCrossingConfiguration, LoggingError> resultConsumer =
                (zc, err) -> {
                    if (zc != null) {
                        completion.invoke(new Success<>(zc));
                    } else if (err != null) {
                        completion.invoke(new Failure<>(err));
                    } else {
                        completion.invoke(new Failure<>(LoggingError.UNKNOWN));
                    }
                };
        return loggingStateDelegate.getZeroCrossingConfiguration(address(), resultConsumer);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, keeping equal devices in the same bucket.
        return Objects.hash(deviceAddress, unitId);
    }

    @Override
    public int image() {
        return DeviceDrawables.getDeviceDrawableId(deviceModel);
    }

    @Override
    public ListenableFuture<Boolean> launchConnectIqApp(ConnectIqItem connectIqItem) {
        // Returns false at once, without contacting the device, when app launch is not enabled.
        if (connectIqLaunchSupportStatus() != SupportStatus.ENABLED) {
            return Futures.immediateFuture(false);
        }
        return connectIqManager.launchApp(deviceAddress, unitId, connectIqItem);
    }

    @Override
    public SupportStatus loggingConfigurationSupportStatus() {
        // Unlike the other status queries, this one asks featureSupportManager about the device as
        // a whole, not about one Feature.
        return featureSupportManager.getSupportStatus(deviceAddress);
    }

    @Override
    public DeviceModel model() {
        return deviceModel;
    }

    @Override
    public synchronized SyncCompletion requestSync() {
        SyncProgressProcessor syncController = syncControllerSupplier.get();
        if (syncController == null || connectionState() != ConnectionState.CONNECTED) {
            IllegalStateException e = new IllegalStateException("Sync controller was null when sync requested...");
            return SyncCompletionFuture.create(e);
        } else {
            return syncController.requestSync();
        }
    }

    @Override
    public ListenableFuture<Void> setAccelerometerConfiguration(boolean allowSleep, final Function1 completion) {
        // allowSleep is forwarded to startAccelerometerLogging; the callback gets the resulting
        // configuration through the same mapping as getAccelerometerConfiguration.
        BiConsumer<AccelerometerConfiguration, LoggingError> resultConsumer =
                (ac, err) -> {
                    if (ac != null) {
                        completion.invoke(new Success<>(ac));
                    } else if (err != null) {
                        completion.invoke(new Failure<>(err));
                    } else {
                        completion.invoke(new Failure<>(LoggingError.UNKNOWN));
                    }
                };
        return loggingStateDelegate.startAccelerometerLogging(address(), allowSleep, resultConsumer);
    }

    @Override
    public ListenableFuture<Void> setActigraphyConfigurations(
            ActigraphyConfiguration actigraphy1,
            ActigraphyConfiguration actigraphy2,
            ActigraphyConfiguration actigraphy3,
            final Function1 completion) {
        BiConsumer<List<ActigraphyConfiguration>, LoggingError> resultConsumer =
                (actigraphyConfigs, err) -> {
                    if (actigraphyConfigs != null) {
                        completion.invoke(new Success<>(actigraphyConfigs));
                    } else if (err != null) {
                        completion.invoke(new Failure<>(err));
                    } else {
                        completion.invoke(new Failure<>(LoggingError.UNKNOWN));
                    }
                };

        // Empty slots are filled with blank configurations so the delegate always receives three
        // non-null actigraphy configurations.
        if (actigraphy1 == null) {
            actigraphy1 = ActigraphyConfiguration.CREATOR.createBlankActigraphyConfiguration();
        }
        if (actigraphy2 == null) {
            actigraphy2 = ActigraphyConfiguration.CREATOR.createBlankActigraphyConfiguration();
        }
        if (actigraphy3 == null) {
            actigraphy3 = ActigraphyConfiguration.CREATOR.createBlankActigraphyConfiguration();
        }
        return loggingStateDelegate.startActigraphyLogging(address(),
                actigraphy1,
                actigraphy2,
                actigraphy3,
                resultConsumer);
    }

    @Override
    public ListenableFuture<Void> setZeroCrossingConfiguration(boolean enabled, Short deadband, final Function1 completion) {
        BiConsumer<ZeroCrossingConfiguration, LoggingError> resultConsumer =
                (zc, err) -> {
                    if (zc != null) {
                        completion.invoke(new Success<>(zc));
                    } else if (err != null) {
                        completion.invoke(new Failure<>(err));
                    } else {
                        completion.invoke(new Failure<>(LoggingError.UNKNOWN));
                    }
                };

        // The deadband is passed through as given, including null.
        return loggingStateDelegate.startZeroCrossingLogging(address(), enabled, deadband, resultConsumer);
    }

    @Override
    public SetupState setupState() {
        return setupState.get();
    }

    @Override
    public Set<LoggingType> supportedLoggingTypes() {
        // A null set of data sources returns null, meaning unknown, while an empty set gives an
        // empty result; sources that convert to the same LoggingType collapse into one entry.
        Set<DataSource> dataSources = featureSupportManager.getDataSources(deviceAddress);
        if (dataSources == null) {
            return null;
        }
        Set<LoggingType> loggingTypes = new HashSet<>();

        for (final DataSource ds : dataSources) {
            loggingTypes.add(FitLogHelper.INSTANCE.toLoggingType(ds));
        }

        return loggingTypes;
    }

    @Override
    public long unitId() {
        return unitId;
    }

    protected static void logMessage(String msg) {
        // Logs at debug level under the fixed tag, with a constant prefix joined to the message by
        // two colons.
        String tag = "ServiceInit";
        Log.d(tag, "c31" + "::" + msg);
    }

    public void setConnectionState(ConnectionState state) {
        // Unlike setSetupState this overwrites unconditionally, so any state can follow any other.
        connectionState.set(state);
    }

    /** Once setup is complete, the state no longer changes. */
    public synchronized void setSetupState(SetupState newState) {
        // Check and set run under the device's lock, so a concurrent call here cannot overwrite a
        // COMPLETE that another caller just stored.
        if (setupState.get() != SetupState.COMPLETE) {
            setupState.set(newState);
        }
    }

    public void release() {
        // Only cancels the handler's pending syncs; connection and setup state are left as they
        // are.
        deviceHandler.cancelPendingSyncs();
    }

    @Override
    public boolean isOn() {
        // Reports the handler's readiness, not the connection state.
        return deviceHandler.isReady();
    }

    public ListenableFuture<Boolean> downloadData(Consumer<Integer> progress) {
        return deviceHandler.isReady() ? Futures.immediateFuture(null) : deviceHandler.execute2(progress);
    }

}

/*
 * Represents a device on top of BaseDevice that adds logging requests, a sampling rate and a set
 * of supported real-time types. Each of the three logging calls wraps the caller's Kotlin
 * completion in a listener that turns a LegacyLoggingStatus into a Success or a Failure. It then
 * passes that listener to the CustomLoggingService, together with the device address and a data
 * source from FitLogHelper. The real-time type set starts as every RealTimeDataType and is
 * replaced from the RealTimeDataProvider whenever the connection state becomes CONNECTED. It is
 * exposed read-only through supportedRealTimeTypes, while the sampling rate is only stored and
 * read back.
 */
package com.garmin.health;

import android.content.Context;

import com.garmin.device.realtime.AccelerometerSamplingRate;
import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.health.customlog.LegacyLoggingStatus;
import com.garmin.health.customlog.LoggingConfiguration;
import com.garmin.health.customlog.LoggingError;
import com.garmin.health.customlog.LoggingType;
import com.garmin.health.internal.InitArgs;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function1;

public class AccelerometerDevice extends BaseDevice implements Device {

    private final RealTimeDataProvider realTimeManager;

    private final CustomLoggingService loggingStateDelegate;

    /**
     * Held in memory only: samplingFrequency overwrites it and getSamplingRate returns it.
     */
    private AccelerometerSamplingRate samplingRate = AccelerometerSamplingRate.TWENTY_FIVE_HERTZ;

    /**
     * Null means the provider reported no types on the last connect, and supportedRealTimeTypes
     * passes that null through.
     */
    private Set<RealTimeDataType> realTimeTypes;

    public AccelerometerDevice(Context context,
                               DeviceInfo deviceInfo,
                               InitArgs initArgs,
                               FitFileStore.FitFileCallback fileInsert,
                               Persistence.FitFileApi fitFileDownloadApi,
                               Persistence.ApiException loggingPersistCapability,
                               FeatureSupportManager featureSupportManager,
                               Supplier<SyncProgressProcessor> syncProgressProcessorSupplier,
                               MessageClient protobufManager,
                               DeviceRegistry4 deviceDefinitionManager,
                               ConnectIqAppManager connectIqAppManager,
                               Consumer<FeatureModule> realTimeDatatypeChangedConsumer,
                               RealTimeDataProvider realTimeManager,
                               CustomLoggingService loggingStateDelegate,
                               DeviceRegistry3 deviceProvider) {

        super(context, deviceInfo, initArgs, fileInsert, fitFileDownloadApi, loggingPersistCapability, featureSupportManager,
              syncProgressProcessorSupplier, protobufManager, deviceDefinitionManager, connectIqAppManager,
              realTimeDatatypeChangedConsumer, deviceProvider, loggingStateDelegate);

        // Until the first CONNECTED state, every type counts as supported.
        this.realTimeTypes = EnumSet.allOf(RealTimeDataType.class);

        this.realTimeManager = realTimeManager;
        // This is the same delegate handed to super, kept here so the logging methods can call it
        // directly.
        this.loggingStateDelegate = loggingStateDelegate;
    }

    public static ListenableFuture<Void> createPlaceholderFuture(String key, long value) {
        // Both arguments are ignored, and the returned future is already complete with a null
        // value.
        return Futures.immediateFuture(null);
    }

    public AccelerometerSamplingRate getSamplingRate() {
        return samplingRate;
    }

    @Override
    public ListenableFuture<Void> getLoggingStatus(LoggingType loggingType, Function1 completion) {
        // Only LOGGING_ON and LOGGING_OFF count as a settled state; any other state is reported as
        // a Failure that LoggingError.CREATOR builds from the status.
        Consumer<LegacyLoggingStatus> completionListener = loggingStatus -> {
            if (loggingStatus.getState() == LegacyLoggingStatus.State.LOGGING_ON || loggingStatus.getState() == LegacyLoggingStatus.State.LOGGING_OFF) {
                completion.invoke(new Success<>(new LoggingConfiguration(loggingStatus)));
            } else {
                completion.invoke(new Failure<>(LoggingError.CREATOR.getLoggingError(loggingStatus)));
            }
        };
        // The delegate's future is returned as is, so the logging result reaches the caller
        // through completion, not through this Void future.
        return loggingStateDelegate.startLogging(address(), FitLogHelper.INSTANCE.toDataSource(loggingType), completionListener);
    }

    @Override
    public boolean isDownloadingLoggedData() {
        return super.isOn();
    }

    @Override
    public boolean samplingFrequency(AccelerometerSamplingRate samplingFrequency) {
        this.samplingRate = samplingFrequency;
        return true;
    }

    @Override
    public ListenableFuture<Void> setLogging(LoggingType loggingType, boolean loggingOn, Function1 completion) {
        // Same status-to-result mapping as in getLoggingStatus.
        Consumer<LegacyLoggingStatus> completionListener = loggingStatus -> {
            if (loggingStatus.getState() == LegacyLoggingStatus.State.LOGGING_ON || loggingStatus.getState() == LegacyLoggingStatus.State.LOGGING_OFF) {
                completion.invoke(new Success<>(new LoggingConfiguration(loggingStatus)));
            } else {
                completion.invoke(new Failure<>(LoggingError.CREATOR.getLoggingError(loggingStatus)));
            }
        };
        // loggingOn goes to the delegate with the address and data source, and its outcome comes
        // back through the listener above.
        return loggingStateDelegate.startLogging(address(), FitLogHelper.INSTANCE.toDataSource(loggingType), loggingOn, completionListener);
    }

    @Override
    public ListenableFuture<Void> setLoggingWithInterval(LoggingType loggingType, boolean loggingOn, int interval, Function1 completion) {
        Consumer<LegacyLoggingStatus> completionListener = loggingStatus -> {
            if (loggingStatus.getState() == LegacyLoggingStatus.State.LOGGING_ON || loggingStatus.getState() == LegacyLoggingStatus.State.LOGGING_OFF) {
                completion.invoke(new Success<>(new LoggingConfiguration(loggingStatus)));
            } else {
                completion.invoke(new Failure<>(LoggingError.CREATOR.getLoggingError(loggingStatus)));
            }
        };
        // interval is forwarded unchanged, with no range check made here.
        return loggingStateDelegate.startLogging(address(), FitLogHelper.INSTANCE.toDataSource(loggingType), loggingOn, interval, completionListener);
    }

    @Override
    public Set<RealTimeDataType> supportedRealTimeTypes() {
        // Callers get a read-only view of the current set object, or null when the last connect
        // reported no types.
        return realTimeTypes == null ? null : Collections.unmodifiableSet(realTimeTypes);
    }

    @Override
    public void setConnectionState(ConnectionState connectionState) {
        // The base class sees every state, but only CONNECTED refreshes the type set; other states
        // keep the last one.
        super.setConnectionState(connectionState);

        if (connectionState == ConnectionState.CONNECTED) {
            Set<RealTimeDataType> types = realTimeManager.getDataTypes(deviceAddress);
            // An empty set from the provider is stored as null, which supportedRealTimeTypes then
            // returns unchanged.
            realTimeTypes = types.isEmpty() ? null : types;

            if (realTimeTypes != null && (model() == DeviceModel.VIVOACTIVE_3 || model() == DeviceModel.VIVOACTIVE_3_MUSIC)) {
                // For VIVOACTIVE_3 and VIVOACTIVE_3_MUSIC, ACCELEROMETER is removed from the
                // fetched set, so it never shows as supported for these models.
                realTimeTypes.remove(RealTimeDataType.ACCELEROMETER);
            }
        }
    }
}

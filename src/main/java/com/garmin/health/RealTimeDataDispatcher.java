/*
 * Routes real-time data from RealTimeDataManager to app listeners and tracks which data types each
 * device address has enabled. The constructor registers this object with the manager for every
 * type and creates one listener set per type. onDataUpdate checks the pairing and license, then
 * posts each listener call to the main thread. The address-based register and unregister update
 * typesByAddress and enable or disable, on the IO executor, only the types that changed. On
 * connect, the stored types are enabled again, and the accelerometer type also needs a
 * sampling-rate activation value and a parser reset or deinit.
 */
package com.garmin.health;

import android.os.Handler;
import android.os.Looper;

import com.garmin.device.realtime.AccelerometerSamplingRate;
import com.garmin.device.realtime.RealTimeDataManager;
import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.RealTimeParser;
import com.garmin.device.realtime.RealTimeResult;
import com.garmin.device.realtime.listeners.RealTimeDataListener;
import com.garmin.health.bluetooth.FailureCode;
import com.garmin.health.licensing.LicenseProto;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Function;

public class RealTimeDataDispatcher implements RealTimeSubscriptions, DeviceConnectionStateListener, RealTimeDataListener, RealTimeDataProvider {
    private static final GarminLogger LOGGER = GarminLogger.forClass(RealTimeDataDispatcher.class);
    /**
     * Maps each data type to the license feature checked in onDataUpdate.
     */
    private static final Map<RealTimeDataType, LicenseProto.RealTimeFeature> LICENSE_BY_TYPE;
    /**
     * Bound to the main looper, so listener callbacks run on the Android main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The constructor fills this with a set for every type, so get never returns null for a valid
     * type.
     */
    private final ConcurrentHashMap<RealTimeDataType, CopyOnWriteArraySet<RealTimeDataListener>> listenersByType;
    private final LicenseFeatures licenseResults;
    private final RealTimeDataManager dataManager;
    private final DeviceRegistry3 deviceProvider;
    private Function<String, AccelerometerSamplingRate> samplingRateProvider;
    /**
     * Types enabled per device address; each value is a CopyOnWriteArraySet created on the first
     * register for that address.
     */
    private final ConcurrentHashMap<String, Set<RealTimeDataType>> typesByAddress;

    static {
        Map<RealTimeDataType, LicenseProto.RealTimeFeature> realTimeDataTypes = new EnumMap<>(RealTimeDataType.class);
        LICENSE_BY_TYPE = realTimeDataTypes;
        realTimeDataTypes.put(RealTimeDataType.ACCELEROMETER, LicenseProto.RealTimeFeature.REAL_TIME_ACCELEROMETER);
        realTimeDataTypes.put(RealTimeDataType.ASCENT, LicenseProto.RealTimeFeature.REAL_TIME_FLOORS_CLIMBED);
        realTimeDataTypes.put(RealTimeDataType.BODY_BATTERY, LicenseProto.RealTimeFeature.REAL_TIME_BODY_BATTERY);
        realTimeDataTypes.put(RealTimeDataType.CALORIES, LicenseProto.RealTimeFeature.REAL_TIME_CALORIES);
        realTimeDataTypes.put(RealTimeDataType.HEART_RATE, LicenseProto.RealTimeFeature.REAL_TIME_HEART_RATE);
        realTimeDataTypes.put(RealTimeDataType.HEART_RATE_VARIABILITY, LicenseProto.RealTimeFeature.REAL_TIME_HEART_RATE_VARIABILITY);
        realTimeDataTypes.put(RealTimeDataType.INTENSITY_MINUTES, LicenseProto.RealTimeFeature.REAL_TIME_INTENSITY_MINUTES);
        realTimeDataTypes.put(RealTimeDataType.RESPIRATION, LicenseProto.RealTimeFeature.REAL_TIME_RESPIRATION);
        realTimeDataTypes.put(RealTimeDataType.SPO2, LicenseProto.RealTimeFeature.REAL_TIME_PULSE_OX);
        realTimeDataTypes.put(RealTimeDataType.STEPS, LicenseProto.RealTimeFeature.REAL_TIME_STEPS);
        realTimeDataTypes.put(RealTimeDataType.STRESS, LicenseProto.RealTimeFeature.REAL_TIME_STRESS);
    }

    @Override
    public void onServiceDisconnected() {
    }

    public RealTimeDataDispatcher(LicenseFeatures licenseResults, RealTimeDataManager dataManager, DeviceRegistry3 deviceProvider, Function<String, AccelerometerSamplingRate> samplingRateProvider) {
        this.licenseResults = licenseResults;
        this.dataManager = dataManager;
        this.deviceProvider = deviceProvider;
        this.samplingRateProvider = samplingRateProvider;
        ConcurrentHashMap<RealTimeDataType, CopyOnWriteArraySet<RealTimeDataListener>> byType = new ConcurrentHashMap<>();
        for (RealTimeDataType type : RealTimeDataType.values()) {
            byType.put(type, new CopyOnWriteArraySet<>());
            this.dataManager.addListener(this, type, "null");
        }
        this.listenersByType = byType;
        this.typesByAddress = new ConcurrentHashMap<>();
    }

    /**
     * Both this method and enableTypes are synchronized, so enable and disable tasks from the
     * executor do not interleave.
     */
    private synchronized void disableTypes(String macAddress, Set<RealTimeDataType> types) {
        if (this.dataManager == null) {
            LOGGER.warn("Garmin Health SDK failed to disable real time types, likely because BLE connection severed.");
            return;
        }
        for (RealTimeDataType type : types) {
            this.dataManager.disableDataType(type, macAddress);
        }
    }

    private synchronized void enableTypes(String macAddress, Set<? extends RealTimeDataType> types) {
        if (this.dataManager == null) {
            LOGGER.warn("Garmin Health SDK failed to enable real time types, likely because BLE connection severed.");
            return;
        }
        // Null types, from an address that was never registered, and an empty set both do nothing.
        if (types != null) {
            if (!types.isEmpty()) {
                for (RealTimeDataType type : types) {
                    if (type == RealTimeDataType.ACCELEROMETER) {
                        AccelerometerSamplingRate samplingRate = this.samplingRateProvider.apply(macAddress);
                        // The activation byte is the sampling rate divided by 25; for example, a
                        // rate of 100 gives 4.
                        this.dataManager.setActivationValue(type, new byte[]{(byte) (samplingRate.getValue() / 25)});
                        RealTimeParser.reset();
                    }
                    this.dataManager.enableDataType(type, macAddress);
                }
                return;
            }
        }
    }

    @Override
    public void register(RealTimeDataListener listener, Set<? extends RealTimeDataType> dataTypes) {
        for (RealTimeDataType e : dataTypes) {
            Objects.requireNonNull(this.listenersByType.get(e), "ASSERTION: Set of real time listeners was found to be null at runtime").add(listener);
        }
    }

    @Override
    public void unregister(RealTimeDataListener listener, Set<? extends RealTimeDataType> dataTypes) {
        for (RealTimeDataType e : dataTypes) {
            Objects.requireNonNull(this.listenersByType.get(e), "ASSERTION: Set of real time listeners was found to be null at runtime").remove(listener);
        }
    }

    @Override
    public void onDataUpdate(final String macAddress, final RealTimeDataType dataType, final RealTimeResult data) {
        try {
            Device paired = this.deviceProvider.getDeviceByName(macAddress);
            if (paired != null) {
                if (!this.licenseResults.hasRealTimeFeature(LICENSE_BY_TYPE.get(dataType))) {
                    LOGGER.error("Garmin Health SDK received callback for data type not licensed to partner: realTimeDataType=" + dataType.name());
                    return;
                }
                Set<RealTimeDataListener> listeners = Objects.requireNonNull(this.listenersByType.get(dataType));
                for (final RealTimeDataListener listener : listeners) {
                    // Each listener gets its own posted task on the main thread.
                    this.mainHandler.post(() -> listener.onDataUpdate(macAddress, dataType, data));
                }
                return;
            }
            LOGGER.debug("onDataUpdate(macAddress=%s, dataType=%s) Real time callback received for device after it was unpaired.", macAddress, dataType);
        } catch (Throwable t) {
            Object[] args = {t, macAddress, dataType};
            LOGGER.error("onDataUpdate(macAddress=%s, dataType=%s) Unexpected error caught in internal real time parsing.", args);
        }
    }

    @Override
    public void register(String macAddress, Set<? extends RealTimeDataType> dataTypes) {
        // Throws IllegalArgumentException if the address is not paired.
        if (this.deviceProvider.getDeviceByName(macAddress) != null) {
            Set<RealTimeDataType> finalTypes = new HashSet<>(dataTypes);
            if (dataTypes.isEmpty()) {
                LOGGER.warn("Garmin Health SDK client attempted to enable real time data types, but provided empty list.");
            }
            // The first call for an address stores every type, and later calls keep only newly
            // added ones: with {HR} stored, a request for {HR, STEPS} enables only STEPS.
            Set<RealTimeDataType> existing = this.typesByAddress.putIfAbsent(macAddress, new CopyOnWriteArraySet<>(finalTypes));
            if (existing != null) {
                finalTypes.removeIf(type -> !existing.add(type));
            }
            AsyncUtils.getIoExecutor().execute(() -> enableTypes(macAddress, finalTypes));
            return;
        }
        IllegalArgumentException exception = new IllegalArgumentException(String.format("The device with address %s is not currently paired.", macAddress));
        LOGGER.error(String.format("enableRealTimeData(macAddress=%s, dataTypes=%s)", macAddress, dataTypes), exception);
        throw exception;
    }

    @Override
    public Set<RealTimeDataType> getDataTypes(String macAddress) {
        // Ignores the address and returns a copy of the manager's supported types.
        return new HashSet<>(this.dataManager.supportedTypes());
    }

    @Override
    public void unregister(String macAddress, Set<? extends RealTimeDataType> dataTypes) {
        // The accelerometer parser is deinitialised before the pairing check, so this happens even
        // if the call then throws.
        if (dataTypes.contains(RealTimeDataType.ACCELEROMETER)) {
            RealTimeParser.deinit();
        }
        if (this.deviceProvider.getDeviceByName(macAddress) != null) {
            Set<RealTimeDataType> finalTypes = new HashSet<>(dataTypes);
            if (dataTypes.isEmpty()) {
                LOGGER.warn("Garmin Health SDK client attempted to disable real time data types, but provided empty list.");
            }
            Set<RealTimeDataType> existing = this.typesByAddress.get(macAddress);
            // An address with no stored types returns without disabling anything.
            if (existing == null) {
                return;
            }
            // Only enabled types are disabled: with {HR, STEPS} stored, a request for {STEPS,
            // SPO2} disables STEPS and leaves {HR}.
            finalTypes.retainAll(existing);
            existing.removeAll(finalTypes);
            AsyncUtils.getIoExecutor().execute(() -> disableTypes(macAddress, finalTypes));
            return;
        }
        throw new IllegalArgumentException(String.format("The device with address %s is not paired.", macAddress));
    }

    @Override
    public void onDeviceConnected(final Device device) {
        // Restores the stored types after a reconnect; for a never-registered address the value is
        // null, and enableTypes ignores it.
        RealTimeParser.reset();
        AsyncUtils.getIoExecutor().execute(() -> enableTypes(device.address(), this.typesByAddress.get(device.address())));
    }

    @Override
    public void onDeviceDisconnected(Device device) {
        // Only the parser is deinitialised; typesByAddress is kept so the next connect can restore
        // those types.
        RealTimeParser.deinit();
    }

    @Override
    public void onDeviceConnectionFailed(Device device, FailureCode failure) {
    }
}

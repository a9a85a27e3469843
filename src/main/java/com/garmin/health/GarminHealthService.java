/*
 * Handles client calls for real-time data, listener registration, pairing and device logging.
 * ServiceSession runs each call against the control center's device manager and returns null on
 * success or a GHException wrapping any Throwable, so errors come back as return values. Real-time
 * listeners are wrapped in RealTimeListenerAdapter and kept in the static listenersById map, so a
 * later unregister can hand the device manager the same wrapper. releaseResources detaches every
 * stored adapter and empties both static collections. DeviceHandle forwards logging results to a
 * Consumer2, and AuthListenerAdapter passes pairing authentication requests on to a remote
 * listener.
 */
package com.garmin.health;

import android.os.RemoteException;

import com.garmin.device.realtime.AccelerometerSamplingRate;
import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.RealTimeResult;
import com.garmin.device.realtime.listeners.IRealTimeDataListener;
import com.garmin.device.realtime.listeners.RealTimeDataListener;
import com.garmin.health.bluetooth.PairingFailedException;
import com.garmin.health.customlog.LoggingConfiguration;
import com.garmin.health.customlog.LoggingError;
import com.garmin.health.customlog.LoggingType;
import com.google.common.util.concurrent.ListenableFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Service that handles real-time data, pairing and device logging requests of its clients.
 */
public class GarminHealthService extends AbstractGarminHealthService {

    /**
     * Bridges device-manager callbacks to a remote listener and catches the RemoteException, so a
     * client that can no longer be reached does not throw out of onDataUpdate into the caller that
     * dispatches the data.
     */
    protected static class RealTimeListenerAdapter implements RealTimeDataListener {

        private final IRealTimeDataListener listener;

        public RealTimeListenerAdapter(IRealTimeDataListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDataUpdate(@NotNull String identifier,
                                 @NotNull RealTimeDataType dataType,
                                 @NotNull RealTimeResult result) {
            try {
                listener.onDataUpdate(identifier, dataType, result);
            } catch (RemoteException re){
                logRemoteException(re);
                logger.error("onDataUpdate(macAddress=%s, dataType%s) | RemoteException was thrown while data update call in progress",
                        re, new Object[]{identifier, dataType}, false);
            }
        }
    }

    /**
     * Static, so it is shared by every ServiceSession; releaseResources clears it.
     */
    private static final CopyOnWriteArrayList<ListenableFuture<Void>> pendingFutures = new CopyOnWriteArrayList<>();
    /**
     * Keys are the identifiers reported by each client listener. A second registration with the
     * same identifier replaces the entry, so only the newest adapter can be found for removal.
     */
    private static final ConcurrentHashMap<Long, RealTimeListenerAdapter> listenersById = new ConcurrentHashMap<>();

    /**
     * The updateClientId function is passed straight to GarminHealthBinder.
     */
    protected static class ServiceSession extends GarminHealthBinder {
        public ServiceSession(Function<Long, Boolean> updateClientId) {
            super(updateClientId);
        }

        @Override
        public GHException startRealTimeData(@NotNull String identifier, @NotNull List<RealTimeDataType> types) throws RemoteException {
            try {
                // The list is copied into a HashSet, so duplicate types collapse to one entry.
                controlCenter.getDeviceManager().enableRealTimeData(identifier, new HashSet<>(types));
                return null;
            } catch (Throwable e) {
                return new GHException(e);
            }
        }

        @Override
        public GHException stopRealTimeData(@NotNull String identifier, @NotNull List<RealTimeDataType> types) throws RemoteException {
            try {
                controlCenter.getDeviceManager().disableRealTimeData(identifier, new HashSet<>(types));
                return null;
            } catch (Throwable e) {
                return new GHException(e);
            }
        }

        @NotNull
        @Override
        public RequestManagerInterface getSettingsService() throws RemoteException {
            // Returns a new anonymous stub on every call, with no methods overridden.
            return new RequestManagerInterface.RequestManagerStub() {
            };
        }

        @Override
        public GHException registerRealTimeListener(@NotNull IRealTimeDataListener listener, @NotNull List<RealTimeDataType> types) throws RemoteException {
            try {
                long id = listener.getIdentifier();
                RealTimeListenerAdapter listenerWrapper = new RealTimeListenerAdapter(listener);
                // The device manager gets the adapter before it is stored. If that call throws,
                // the map is unchanged and the error comes back as a GHException.
                controlCenter.getDeviceManager().addRealTimeDataListener(listenerWrapper, new HashSet<>(types));
                listenersById.put(id, listenerWrapper);
                return null;
            } catch (Throwable e) {
                return new GHException(e);
            }
        }

        @Override
        public GHException unregisterRealTimeListener(@NotNull IRealTimeDataListener listener, @NotNull List<RealTimeDataType> types) throws RemoteException {
            try {
                long id = listener.getIdentifier();
                RealTimeListenerAdapter current = listenersById.get(id);
                // An identifier that was never registered, or was already removed, leaves
                // everything unchanged and still reports success with null.
                if (current != null) {
                    controlCenter.getDeviceManager().removeRealTimeDataListener(current, new HashSet<>(types));
                    // The entry is dropped only after the device manager call returns, so a failed
                    // removal keeps the adapter in the map for another attempt.
                    listenersById.remove(id);
                }
                return null;
            } catch (Throwable e) {
                return new GHException(e);
            }
        }

        @Override
        public void startScan(@NotNull Consumer2 pairingClient, @NotNull PairingCallbackTarget callback, @NotNull ScannedBleDevice device) throws RemoteException {
            // System.nanoTime() gives the key under which the callback adapter is stored in
            // activeTransfers.
            long taskId = System.nanoTime();
            PairingCallbackAdapter pairingCallbackAdapter = new PairingCallbackAdapter(callback);

            try {
                // get() blocks the calling thread until pairing finishes or fails.
                Device pairedDevice = (Device) DeviceManager.asyncPair(device, pairingCallbackAdapter).get();
                pairingClient.onDevice(new DeviceHandle(pairedDevice));
            } catch (Throwable err) {
                try {
                    // A failure from the future arrives wrapped, so its cause is checked. A
                    // PairingFailedException cause is sent as it is; any other error is converted
                    // with createFromException(err, 1).
                    if (err.getCause() instanceof PairingFailedException) {
                        pairingClient.onException(new GHException(err.getCause()));
                    } else {
                        PairingFailedException pfEx = PairingFailedException.createFromException(err, 1);
                        pairingClient.onException(new GHException(pfEx));
                    }
                } catch (RemoteException re) {
                    logRemoteException(re);
                }
            }
            // Runs after both the success path and the failure path, so every scan leaves its
            // adapter in activeTransfers.
            activeTransfers.put(taskId, pairingCallbackAdapter);
        }

        @Override
        public DeviceDefinitionInterface getDeviceService() throws RemoteException {
            return null;
        }
    }

    /**
     * Each logging method checks device for null and does nothing if it is null. The method
     * returns 30 either way, and the actual result arrives later through the listener.
     */
    protected static class DeviceHandle extends DeviceProxy {
        public DeviceHandle(@NotNull Device device) {
            super(device);
        }

        public DeviceHandle(@NotNull Throwable error) {
            super(error);
        }

        @Override
        public int startLogging(@NotNull LoggingType type, @NotNull Consumer2 listener) throws RemoteException {
            if (this.device != null) {
                this.device.getLoggingStatus(type, (result) -> {
                    try {
                        // A result that is not a Success is cast to Failure and its reason is sent
                        // to onLoggingError.
                        if (result instanceof Success) {
                            // noinspection unchecked
                            listener.onLoggingConfiguration(((Success<LoggingConfiguration>) result).getValue());
                        } else {
                            // noinspection unchecked
                            listener.onLoggingError(((Failure<LoggingError>) result).getReason());
                        }
                    } catch (RemoteException re){
                        logRemoteException(re);
                    }
                    return null;
                });
            }
            // Also returned when device is null and no request was made.
            return 30;
        }

        @Override
        public int enableLogging(@NotNull LoggingType type, boolean enable, int interval, @NotNull Consumer2 listener) throws RemoteException {
            if (this.device != null) {
                this.device.setLoggingWithInterval(type, enable, interval, (result) -> {
                    try {
                        if (result instanceof Success) {
                            // noinspection unchecked
                            listener.onLoggingConfiguration(((Success<LoggingConfiguration>) result).getValue());
                        } else {
                            // noinspection unchecked
                            listener.onLoggingError(((Failure<LoggingError>) result).getReason());
                        }
                    } catch (RemoteException re) {
                        logRemoteException(re);
                        // If the client cannot be reached, logging of this type is switched off
                        // again with the same interval, and the result of that call is ignored.
                        device.setLoggingWithInterval(type, false, interval, (result1) -> null);
                    }
                    return null;
                });
            }
            return 30;
        }

        @Override
        public int setLoggingEnabled(@NotNull LoggingType type, boolean enable, @NotNull Consumer2 listener) throws RemoteException {
            if (this.device != null) {
                this.device.setLogging(type, enable, (result) -> {
                    try {
                        if (result instanceof Success) {
                            // noinspection unchecked
                            listener.onLoggingConfiguration(((Success<LoggingConfiguration>) result).getValue());
                        } else {
                            // noinspection unchecked
                            listener.onLoggingError(((Failure<LoggingError>) result).getReason());
                        }
                    } catch (RemoteException re) {
                        logRemoteException(re);
                        // As in enableLogging, a client that cannot be reached causes this logging
                        // type to be disabled, and the result is discarded.
                        device.setLogging(type, false, (result1) -> null);
                    }
                    return null;
                });
            }
            return 30;
        }

        @Override
        public boolean isDownloadingLoggedData() throws RemoteException {
            return this.device.isDownloadingLoggedData();
        }

        @Override
        public void samplingFrequency(@Nullable AccelerometerSamplingRate frequency) throws RemoteException {
            this.device.samplingFrequency(frequency);
        }

        @Nullable
        @Override
        public List<RealTimeDataType> supportedRealTimeTypes() throws RemoteException {
            Set<RealTimeDataType> types = this.device.supportedRealTimeTypes();
            // A null set from the device is passed back as null; otherwise the set is copied into
            // a new list in the set's iteration order.
            return types == null ? null : new ArrayList<>(types);
        }
    }

    /**
     * Passes an authentication request to the remote listener, with the device wrapped by
     * DeviceProxy and the completion wrapped in PasskeyProxy.
     */
    public static class AuthListenerAdapter extends PairedStateProxy {

        public AuthListenerAdapter(@NotNull DevicePairedStateListener2 listener) {
            super(listener);
        }

        @Override
        public boolean onAuthRequested(@NotNull Device device, @NotNull AuthCompletion authArgs) {
            try {
                return this.listener.onDevicePaired2(DeviceProxy.wrap(device), new PasskeyProxy(authArgs));
            } catch (RemoteException re) {
                logRemoteException(re);
                // When the remote call fails, -1 is given as the passkey and false is returned.
                authArgs.setPasskey(-1);
                return false;
            }
        }
    }

    @Override
    protected void releaseResources() {
        // Every adapter is removed for all RealTimeDataType values, whatever types it was
        // registered for, before the map is cleared.
        for (RealTimeListenerAdapter adapter : listenersById.values()) {
            controlCenter.getDeviceManager().removeRealTimeDataListener(adapter, EnumSet.allOf(RealTimeDataType.class));
        }
        listenersById.clear();
        pendingFutures.clear();
    }

    /**
     * Gives ConsumerAdapter the client's string identifier.
     */
    public static abstract class IdentifiedClient extends ConsumerAdapter {
        public IdentifiedClient(@NotNull String id) {
            super(id);
        }
    }
}

/*
 * Client-side device manager that forwards pairing and real-time subscription calls to a remote
 * health service through Binder stubs, and brings its callbacks back onto the main thread. Three
 * static sets hold state shared by all instances: real-time listener stubs the service accepted,
 * pairing callback stubs, and pending futures. When a service-gone signal completes,
 * clearListeners tells each real-time listener it was disconnected, cancels the pending futures
 * and empties the sets. RealTimeDeviceHandler routes subscribe and unsubscribe calls through one
 * RealTimeSubscriptions object. That object turns a GHException returned by the service into an
 * unchecked throw, and it logs and swallows RemoteException.
 */
package com.garmin.health.service;

import android.os.RemoteException;

import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.RealTimeResult;
import com.garmin.device.realtime.listeners.IRealTimeDataListener;
import com.garmin.device.realtime.listeners.RealTimeDataListener;
import com.garmin.health.AbstractGarminHealthService;
import com.garmin.health.AsyncUtils;
import com.garmin.health.AuthCompletion2;
import com.garmin.health.CustomLogReader;
import com.garmin.health.DeviceManager3;
import com.garmin.health.Device;
import com.garmin.health.DevicePairedStateListener;
import com.garmin.health.GHException;
import com.garmin.health.GarminHealthService;
import com.garmin.health.GarminHealthServiceStub;
import com.garmin.health.IDevice;
import com.garmin.health.PairingCallback;
import com.garmin.health.PairingCallbackTarget;
import com.garmin.health.RealTimeDataProxy;
import com.garmin.health.RealTimeSubscriptions;
import com.garmin.health.ScannedBleDevice;
import com.garmin.health.ScannedDevice;
import com.garmin.health.bluetooth.PairingFailedException;
import com.garmin.health.customlog.DataSource;
import com.garmin.health.customlog.LegacyLoggingStatus;
import com.garmin.health.internal.InitArgs;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public class ServiceDeviceManagerImpl extends AbstractServiceDeviceManager {

    /**
     * Every future still in this set when the service goes away is cancelled with interruption on
     * the IO executor, then the set is emptied.
     */
    public static CopyOnWriteArraySet<ListenableFuture<Void>> pendingFutures =
            new CopyOnWriteArraySet<>();

    /**
     * Holds only stubs whose registration the service accepted; each one is told about the
     * disconnect before the set is cleared.
     */
    private static final CopyOnWriteArraySet<RealTimeListenerStub> realTimeListeners =
            new CopyOnWriteArraySet<>();

    /**
     * Each PairingCallbackStub adds itself here in its constructor; the set is emptied when the
     * service goes away.
     */
    private static final CopyOnWriteArraySet<PairingCallbackStub> pairingCallbacks =
            new CopyOnWriteArraySet<>();


    /**
     * Hooking clearListeners to the signal ties cleanup of the static sets to the loss of this
     * service connection.
     */
    public ServiceDeviceManagerImpl(AtomicReference<GarminHealthServiceStub> service, SettableFuture<Void> serviceGoneSignal, InitArgs initArgs) {
        super(service, serviceGoneSignal, initArgs, new ServiceConnectionHandler(service), new RealTimeDeviceHandler(service));
        serviceGoneSignal.addListener(ServiceDeviceManagerImpl::clearListeners, AsyncUtils.getIoExecutor());
    }

    @Override
    public void addDisconnectFuture(SettableFuture<Void> serviceGoneSignal) {
        super.addDisconnectFuture(serviceGoneSignal);
        serviceGoneSignal.addListener(ServiceDeviceManagerImpl::clearListeners, AsyncUtils.getIoExecutor());
    }

    /**
     * The sets are CopyOnWriteArraySet, so each loop walks a snapshot and can safely be followed
     * by clear(). Each posted runnable keeps its own stub reference, so the disconnect notice
     * still arrives after the set is emptied. notifyDisconnected posts again itself, so the
     * listener runs two main-handler hops later.
     */
    protected static void clearListeners() {
        AbstractServiceDeviceManager.clearListeners();
        pairingCallbacks.clear();
        for (RealTimeListenerStub realTimeListener : realTimeListeners) {
            AbstractServiceDeviceManager.mainHandler.post(realTimeListener::notifyDisconnected);
        }

        realTimeListeners.clear();
        for (ListenableFuture<Void> pendingFuture : pendingFutures) {
            AsyncUtils.getIoExecutor().execute(() -> pendingFuture.cancel(true));

        }
        pendingFutures.clear();
    }


    protected static class RealTimeDeviceHandler extends DeviceManagerDelegate implements DeviceManager3 {

        /**
         * The service signals failure by returning a GHException instead of throwing. A null
         * return means success. Each ArrayList copy turns the caller's set into a list for the
         * remote call.
         */
        private RealTimeSubscriptions realTimeDelegate = new RealTimeSubscriptions() {
            @Override
            public void register(RealTimeDataListener listener, Set<? extends RealTimeDataType> realTimeDataTypes) {
                GHException exception;
                try {
                    RealTimeListenerStub listenerStub;
                    // A new stub is made on every register, so registering one listener twice
                    // gives two stubs with different identifiers; unregister later visits both.
                    listenerStub = new RealTimeListenerStub(listener);
                    exception = RealTimeDeviceHandler.this.getService().registerRealTimeListener(listenerStub, new ArrayList<>(realTimeDataTypes));
                    if (exception == null) {
                        // Added only on success, so a rejected registration leaves nothing behind
                        // for unregister or for disconnect cleanup.
                        realTimeListeners.add(listenerStub);
                    }
                } catch (RemoteException e) {
                    AbstractGarminHealthService.logRemoteException(e);
                    return;
                }

                if (exception != null) {
                    // Thrown outside the try, so a reason that is itself a RemoteException reaches
                    // the caller instead of being caught and logged by the handler above.
                    AbstractServiceDeviceManager.Utils.throwUnchecked(exception.getReason());
                }
            }

            @Override
            public void unregister(RealTimeDataListener listener, Set<? extends RealTimeDataType> realTimeDataTypes) {
                GHException exception;
                try {
                    exception = null;
                    // Matching uses reference identity on the wrapped listener, so an equal but
                    // different listener object is not unregistered. The stored stub is sent to the
                    // service, and it is removed only on success.
                    for (RealTimeListenerStub realtimeListener : realTimeListeners) {
                        if (realtimeListener.listener == listener) {
                            // If no stub wraps this listener, the service is never called,
                            // exception stays null and the method returns quietly.
                            exception = RealTimeDeviceHandler.this.getService().unregisterRealTimeListener(realtimeListener, new ArrayList<>(realTimeDataTypes));
                            if (exception == null) {
                                realTimeListeners.remove(realtimeListener);
                            }
                        }
                    }

                } catch (RemoteException e) {
                    AbstractGarminHealthService.logRemoteException(e);
                    return;
                }

                if (exception != null) {
                    AbstractServiceDeviceManager.Utils.throwUnchecked(exception.getReason());
                }
            }

            @Override
            public void register(String deviceId, Set<? extends RealTimeDataType> realTimeDataTypes) {
                GHException exception;
                try {
                    // These overloads start or stop streaming for a device id without touching
                    // realTimeListeners; delivery goes to stubs registered through the listener
                    // overloads.
                    exception = RealTimeDeviceHandler.this.getService().startRealTimeData(deviceId, new ArrayList<>(realTimeDataTypes));
                } catch (RemoteException e) {
                    AbstractGarminHealthService.logRemoteException(e);
                    return;
                }
                if (exception != null) {
                    AbstractServiceDeviceManager.Utils.throwUnchecked(exception.getReason());
                }
            }

            @Override
            public void unregister(String deviceId, Set<? extends RealTimeDataType> realTimeDataTypes) {
                GHException exception;
                try {
                    exception = RealTimeDeviceHandler.this.getService().stopRealTimeData(deviceId, new ArrayList<>(realTimeDataTypes));
                } catch (RemoteException e) {
                    AbstractGarminHealthService.logRemoteException(e);
                    return;
                }
                if (exception != null) {
                    AbstractServiceDeviceManager.Utils.throwUnchecked(exception.getReason());
                }
            }
        };


        public RealTimeDeviceHandler(AtomicReference<GarminHealthServiceStub> service) {
            super(service);
        }

        @Override
        public ListenableFuture<Device> pair2(ScannedDevice device, PairingCallback onAuthorize) {
            // Pairing goes through the service's startScan call. The future is completed by
            // onDevice or onException on the identified client, or here if the call throws at
            // once. A ScannedDevice that is not a ScannedBleDevice fails the cast, which the catch
            // reports as a failed future.
            SettableFuture<Device> future = SettableFuture.create();
            try {
                getService().startScan(new GarminHealthService.IdentifiedClient(String.format("pair(%s)", device.getAddress())) {
                    @Override
                    public void onException(GHException ex) {
                        AbstractServiceDeviceManager.logger.error("Error pairing device macAddress=%s :",
                                new Object[]{ex.getReason(), device.getAddress()});
                        future.setException(ex.getReason());
                    }

                    @Override
                    public void onDevice(IDevice pairedDevice) {
                        AbstractServiceDeviceManager.logger.info("Paired device passed back across service...");
                        // The IDevice passed back by the service is wrapped in a RealTimeDataProxy
                        // before it is handed to the caller.
                        future.set(new RealTimeDataProxy(pairedDevice));
                    }
                }, new PairingCallbackStub(onAuthorize), (ScannedBleDevice) device);
            } catch (Throwable e) {
                future.setException(PairingFailedException.createFromException(e, 1));
            }
            return future;
        }

        @Override
        public RealTimeSubscriptions getSession() {
            return realTimeDelegate;
        }

        @Override
        public void unsubscribeRealTimeData(RealTimeDataListener listener, Set<RealTimeDataType> realTimeDataTypes) {
            realTimeDelegate.unregister(listener,realTimeDataTypes);

        }

        @Override
        public void unsubscribeRealTimeDataByAddress(String deviceId, Set<RealTimeDataType> realTimeDataTypes) {
            realTimeDelegate.unregister(deviceId,realTimeDataTypes);
        }

        @Override
        public void subscribeRealTimeData(RealTimeDataListener listener, Set<RealTimeDataType> realTimeDataTypes) {
            realTimeDelegate.register(listener,realTimeDataTypes);
        }

        @Override
        public void subscribeRealTimeDataByAddress(String deviceId, Set<RealTimeDataType> realTimeDataTypes) {
            realTimeDelegate.register(deviceId,realTimeDataTypes);
        }

        /**
         * Releases nothing; the static sets are emptied only by clearListeners.
         */
        @Override
        public void close() {

        }

        @Override
        public ListenableFuture<Void> startLogging(String address, DataSource source, Consumer<LegacyLoggingStatus> consumer) {
            // Every startLogging overload returns an already-failed future holding an
            // AssertionError and never contacts the service, so callers see the failure only
            // through the future.
            return Futures.immediateFailedFuture(new AssertionError("This Method Is not Implemented by Design"));
        }

        @Override
        public ListenableFuture<Void> startLogging(String address, DataSource source, boolean state, int interval, Consumer<LegacyLoggingStatus> consumer) {
            return Futures.immediateFailedFuture(new AssertionError("This Method Is not Implemented by Design"));
        }

        @Override
        public ListenableFuture<Void> startLogging(String address, DataSource source, boolean state, Consumer<LegacyLoggingStatus> consumer) {
            return Futures.immediateFailedFuture(new AssertionError("This Method Is not Implemented by Design"));
        }
    }

    /**
     * Declares CustomLogReader on top of DataManagerDelegate and adds no members of its own, so
     * any behavior comes from the superclass.
     */
    protected static class ServiceConnectionHandler extends DataManagerDelegate implements CustomLogReader {
        public ServiceConnectionHandler(AtomicReference<GarminHealthServiceStub> service) {
            super(service);
        }
    }

    /**
     * Binder-side wrapper passed to the service for one RealTimeDataListener; the wrapped listener
     * reference is what unregister compares by identity.
     */
    private static class RealTimeListenerStub extends IRealTimeDataListener.Stub {

        private final RealTimeDataListener listener;
        private final long creationNanos;

        public RealTimeListenerStub(RealTimeDataListener listener) {
            this.listener = listener;
            // The identifier reported to the service is taken from the monotonic nanoTime clock
            // when the stub is built.
            this.creationNanos = System.nanoTime();
        }

        @Override
        public long getIdentifier() throws RemoteException {
            return this.creationNanos;
        }

        @Override
        public void onDataUpdate(String macAddress, RealTimeDataType dataType, RealTimeResult realTimeResult) throws RemoteException {
            // Binder calls arrive on a Binder thread, so the update is posted to make the partner
            // listener run on the main thread.
            AbstractServiceDeviceManager.mainHandler.post(() -> listener.onDataUpdate(macAddress, dataType, realTimeResult));
        }

        public void notifyDisconnected() {
            AbstractServiceDeviceManager.mainHandler.post(listener::onServiceDisconnected);
        }
    }

    static class PairingCallbackStub extends PairingCallbackTarget.Stub {
        private AtomicBoolean authRequestedFlag = new AtomicBoolean(false);
        private final PairingCallback callback;

        public PairingCallbackStub(PairingCallback callback) {
            this.callback = callback;
            pairingCallbacks.add(this);
        }

        @Override
        public void authTimeout() throws RemoteException {
            AbstractServiceDeviceManager.mainHandler.post(callback::authTimeout);
        }

        /**
         * Blocks the calling Binder thread until the partner callback has run on the main thread.
         * If this ran on the main thread itself, get() would wait for a task queued behind it.
         */
        @Override
        public int authRequested2() throws RemoteException {
            final SettableFuture<Integer> authDetails = SettableFuture.create();
            AbstractServiceDeviceManager.postToMainThreadNamed(() -> {
                try {
                    authDetails.set(PairingCallback.authRequestedSync(callback));
                } catch (Throwable e) {
                    authDetails.setException(e);
                }
            }, "authRequested()");
            try {
                // Once the future is done the second get() returns at once. A null answer, like
                // any failure, becomes Integer.MIN_VALUE for the service.
                if (authDetails.get() != null) {
                    return authDetails.get();
                }
                return Integer.MIN_VALUE;
            } catch (Throwable e) {
                AbstractServiceDeviceManager.logger.error("Error occurred retrieving auth details from partner app.", e);
                return Integer.MIN_VALUE;
            }
        }
    }

    /**
     * Adapts a DevicePairedStateListener whose answer to the pairing auth request is produced on
     * the main thread and returned across Binder.
     */
    public static class PairedStateListenerAdapter extends PairedStateStub {

        public PairedStateListenerAdapter(DevicePairedStateListener listener) {
            super(listener);
        }

        @Override
        public boolean onDevicePaired2(IDevice device, AuthCompletion2 completion) throws RemoteException {
            SettableFuture<Boolean> future = SettableFuture.create();
            AbstractServiceDeviceManager.mainHandler.post(
                    () -> future.set(listener.onAuthRequested(
                            new RealTimeDataProxy(device),
                            new AbstractServiceDeviceManager.IAuthCompletionImpl(completion))));

            try {
                return Futures.getChecked(future, Exception.class);
            } catch (Exception e) {
                return false;
            }
        }
    }
}

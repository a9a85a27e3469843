/*
 * Carries out forgetting one paired device: it disconnects it, waits for any sync of that device,
 * deletes it from the databases, removes it from the log sink, unpairs the companion device and
 * tells listeners on the main thread. As a SyncListener it keeps syncFuture in step with sync
 * events for its own address, and unpair reads that future under the same lock. The steps of
 * unpair are chained futures on the IO executor, each starting after the one before completes.
 */
package com.garmin.health;

import static com.garmin.health.AsyncUtils.signalOnComplete;
import static com.google.common.util.concurrent.Futures.immediateFuture;
import static com.google.common.util.concurrent.Futures.transform;
import static com.google.common.util.concurrent.Futures.transformAsync;
import static com.google.common.util.concurrent.Futures.withTimeout;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.os.Handler;

import com.garmin.health.sync.SyncException;
import com.garmin.health.sync.SyncListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public abstract class ForgetDeviceTask implements SyncListener {
    protected static final GarminLogger LOG = GarminLogger.forClass(ForgetDeviceController.class);
    /**
     * Upper bound on how long unpair waits for a sync in progress.
     */
    protected static final long UNPAIR_TIMEOUT_SECONDS = 10;

    private final AtomicReference<FeatureChecker> companionDeviceDelegate;
    private final LogSink forgetDeviceDelegate;
    private final DeviceDatabaseDelegate pairedDeviceDatabase;
    private final Runnable disconnectAction;
    private final Supplier<List<DevicePairedStateListener>> pairedDeviceListeners;
    private final String address;
    private final long unitId;
    private final Handler mainThreadHandler;
    /**
     * Starts as an already completed future, so unpair proceeds at once if no sync of this device
     * has started.
     */
    private ListenableFuture<Void> syncFuture = immediateFuture(null);
    private final Supplier<ListenableFuture<Void>> databaseDeletion;
    private final Runnable stopTransfersAction;
    private final boolean hostSupportsCompanionDevice;

    public ForgetDeviceTask(
            LogSink forgetDeviceDelegate,
            Device remoteDevice,
            DeviceDatabaseDelegate pairedDeviceDatabaseDelegate,
            Supplier<ListenableFuture<Void>> deleteFromDeviceDatabase,
            Runnable disconnectDevice,
            Runnable stopLiveTransfer,
            Handler mainThreadHandler,
            Supplier<List<DevicePairedStateListener>> pairedDeviceListeners,
            boolean hostSupportsCompanionDevice,
            AtomicReference<FeatureChecker> companionDeviceDelegate
    ) {
        this.forgetDeviceDelegate = forgetDeviceDelegate;
        this.pairedDeviceDatabase = pairedDeviceDatabaseDelegate;
        this.disconnectAction = disconnectDevice;
        this.stopTransfersAction = stopLiveTransfer;
        this.databaseDeletion = deleteFromDeviceDatabase;
        // Address and unit ID are read once here; later sync events are matched against this
        // address.
        this.address = remoteDevice.address();
        this.unitId = remoteDevice.unitId();
        this.pairedDeviceListeners = pairedDeviceListeners;
        this.mainThreadHandler = mainThreadHandler;
        this.hostSupportsCompanionDevice = hostSupportsCompanionDevice;
        this.companionDeviceDelegate = companionDeviceDelegate;
    }

    /**
     * Removes the device from the paired device database, then runs the remaining database deletion.
     */
    protected ListenableFuture<Void> deleteFromDatabases() {
        LOG.debug("deleteFromDatabases()");

        final SettableFuture<Void> pairedDeviceDeletionCallback = SettableFuture.create();
        // The SettableFuture completes from the deletion callback whatever event it receives, and
        // only then does databaseDeletion run on the IO executor; the returned future finishes
        // with the future that databaseDeletion supplies.
        pairedDeviceDatabase.deleteDevice(
                address,
                unitId,
                event -> pairedDeviceDeletionCallback.set(null)
        );

        return transformAsync(pairedDeviceDeletionCallback, voidInput -> databaseDeletion.get(), AsyncUtils.getIoExecutor());
    }

    protected void disconnectDevice() {
        disconnectAction.run();
    }

    protected Void notifyDeviceUnpaired() {
        for (DevicePairedStateListener listener : pairedDeviceListeners.get()) {
            // The listener list is fetched when this runs, and each listener is called later on
            // the main thread, after this method has returned.
            mainThreadHandler.post(() -> listener.onDeviceUnpaired(address));
        }
        // Returns null so it fits as a Void function in the chain built by unpair.
        return null;
    }

    /**
     * Waits for a running sync (with a timeout), then deletes the device, unpairs the companion
     * device and notifies the listeners.
     */
    public synchronized ListenableFuture<Boolean> unpair() {
        LOG.debug("run()");

        // Disconnect is queued on the IO executor and not awaited; the rest of the chain does not
        // depend on it finishing.
        AsyncUtils.getIoExecutor().execute(this::disconnectDevice);
        // Order of the chain, innermost first: the sync future with a ten-second timeout, then
        // deleteFromDatabases, then removal from the log sink and companion unpairing, then
        // listener notification, and finally a true result. The sync future is captured now, so a
        // sync that starts after this call is not waited on.
        return transform(
                transform(
                        transform(
                                signalOnComplete(
                                        transformAsync(
                                                signalOnComplete(
                                                        withTimeout(
                                                                getSyncFuture(),
                                                                UNPAIR_TIMEOUT_SECONDS,
                                                                SECONDS,
                                                                AsyncUtils.getScheduler()
                                                        )
                                                ),
                                                input -> deleteFromDatabases(),
                                                AsyncUtils.getIoExecutor()
                                        )
                                ),
                                input -> {
                                    forgetDeviceDelegate.removeDevice(address);
                                    return unpairCompanionDevice();
                                },
                                AsyncUtils.getIoExecutor()
                        ),
                        input -> notifyDeviceUnpaired(),
                        AsyncUtils.getIoExecutor()
                ),
                input -> true,
                AsyncUtils.getIoExecutor()
        );
    }

    /**
     * Synchronized so the read sees the latest future set by onSyncStarted.
     */
    protected synchronized ListenableFuture<?> getSyncFuture() {
        return syncFuture;
    }

    public Void unpairCompanionDevice() {
        // Does nothing when the host lacks companion device support or no delegate is set; a
        // failed unpair is only logged, so the chain carries on.
        if (hostSupportsCompanionDevice) {
            FeatureChecker delegate = companionDeviceDelegate.get();
            if (delegate != null && !delegate.unpairDevice(address)) {
                LOG.debug("Issue occurred unpairing CompanionDevice");
            }
        }

        return null;
    }

    @Override
    synchronized public void onSyncComplete(Device device) {
        if (device.address().equals(address)) {
            // Acts only once onSyncStarted has put a SettableFuture in place; the initial
            // completed future is left alone. Completing it releases an unpair waiting on the
            // sync, and live transfers are then stopped.
            if (syncFuture instanceof SettableFuture) {
                ((SettableFuture<?>) syncFuture).set(null);
                stopTransfersAction.run();
            }
        }
    }

    @Override
    synchronized public void onSyncFailed(Device device, SyncException exception) {
        // A failed sync completes the future normally as well, so unpair goes on to delete the
        // device just as after a successful sync.
        if (device.address().equals(address)) {
            if (syncFuture instanceof SettableFuture) {
                ((SettableFuture<?>) syncFuture).set(null);
                stopTransfersAction.run();
            }
        }
    }

    @Override
    synchronized public void onSyncStarted(Device device) {
        if (device.address().equals(address)) {
            // Each start replaces the future, so an unpair begun earlier keeps waiting on the
            // older one.
            syncFuture = SettableFuture.create();
        }
    }
}

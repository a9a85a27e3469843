/*
 * Extends the device-forget task so that it also waits for any sync of the same device that is
 * still running. One AtomicReference holds the current sync future and is shared with an inner
 * listener. When a sync of this address starts, the listener swaps in a fresh SettableFuture, and
 * it completes that future with null when the sync ends or fails. getSyncFuture joins this future
 * with the parent's.
 */
package com.garmin.health;

import android.os.Handler;

import com.garmin.health.sync.SyncException;
import com.garmin.health.sync.SyncListener;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public class ForgetDeviceController extends ForgetDeviceTask implements SyncListener {

    /**
     * Starts as an already completed future, so forgetting does not wait when no sync has started.
     */
    private final AtomicReference<ListenableFuture<Void>> syncFuture =
            new AtomicReference<>(Futures.immediateFuture(null));

    private final DeviceSyncListener syncListener;

    public ForgetDeviceController(LogSink forgetDeviceDelegate, Device remoteDevice,
                           DeviceDatabaseDelegate pairedDeviceDelegate,
                           Supplier<ListenableFuture<Void>> databaseDeletion,
                           Runnable disconnectDevice, Runnable stopTransfers,
                           Handler handler,
                           Supplier<List<DevicePairedStateListener>> pairedDevices, boolean hostSupportsCompanionDevice,
                           AtomicReference<FeatureChecker> companionDeviceDelegate) {
        super(forgetDeviceDelegate, remoteDevice, pairedDeviceDelegate, databaseDeletion, disconnectDevice,
                stopTransfers, handler,pairedDevices, hostSupportsCompanionDevice,companionDeviceDelegate);
        // The listener gets this same reference, which is how its sync events reach getSyncFuture.
        syncListener = new DeviceSyncListener(remoteDevice.address(),syncFuture);
    }

    // Also waits for a sync of this device that is still running
    @Override
    protected synchronized ListenableFuture<?> getSyncFuture() {
        // allAsList completes only once both futures have; if either fails, the combined future
        // fails too.
        return Futures.allAsList(syncFuture.get(),super.getSyncFuture());
    }

    public SyncListener getSyncListener() {
        return syncListener;
    }

    // Completes the pending sync future once a sync of the given device ends
    private static class DeviceSyncListener implements SyncListener {

        private final String macAddress;
        private final AtomicReference<ListenableFuture<Void>> syncFuture;

        private DeviceSyncListener(String macAddress,
                                   AtomicReference<ListenableFuture<Void>> syncFuture) {
            this.macAddress = macAddress;
            this.syncFuture = syncFuture;
        }

        @Override
        public synchronized void onSyncComplete(Device device) {
            // The instanceof check skips the initial immediate future, which is already done and
            // cannot be set.
            if(device.address().equals(macAddress) && syncFuture.get() instanceof SettableFuture) {
                ((SettableFuture)syncFuture.get()).set(null);
            }
        }

        @Override
        public synchronized void onSyncFailed(Device device, SyncException e) {
            // A failed sync completes the future with null as well, so it releases the wait just
            // like a finished one.
            if(device.address().equals(macAddress) && syncFuture.get() instanceof SettableFuture) {
                ((SettableFuture)syncFuture.get()).set(null);
            }
        }

        @Override
        public synchronized void onSyncStarted(Device device) {
            if(device.address().equals(macAddress)) {
                // Set when the sync begins, so a getSyncFuture call made during the sync waits for
                // its end.
                syncFuture.set(SettableFuture.create());
            }
        }
    }
}

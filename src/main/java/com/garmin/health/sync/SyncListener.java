package com.garmin.health.sync;

import com.garmin.health.Device;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Callbacks for a device sync; only onSyncStarted, onSyncComplete and onSyncFailed must be
 * implemented, the rest default to no-ops.
 */
public interface SyncListener {
    /**
     * Callback to say a sync has begun
     *
     * @param device the device that began a sync
     */
    void onSyncStarted(Device device);

    /**
     * Callback for incremental sync progress updates
     *
     * @param device   the device that is syncing
     * @param progress the progress of the sync
     */
    default void onSyncProgress(Device device, int progress) {}

    /**
     * Callback to say a sync has completed successfully
     *
     * @param device the device that has finished syncing
     */
    void onSyncComplete(Device device);

    /**
     * Callback to say a sync failed. The exception contains the reason sync failed.
     *
     * @param device    the device that failed syncing
     * @param exception the exception with the reason it failed
     */
    void onSyncFailed(Device device, SyncException exception);

    /**
     * Callback for when the service has disconnected.
     */
    default void onServiceDisconnected() {}

    /**
     * Callback to report audit results.
     *
     * @param device                     the device that was audited
     * @param syncCompletelySuccessful   true if the sync was completely successful
     * @param readIndividualCSVFileCsvCallable a Callable that provides the audit file; may be null
     */
    default void onSyncAuditComplete(
            Device device,
            boolean syncCompletelySuccessful,
            Callable<File> readIndividualCSVFileCsvCallable) {}
}

package com.garmin.health;

import com.garmin.health.sync.SyncException;

import java.util.Map;

public interface SyncCallback4 {
    /**
     * Notifies the receiver that a sync operation has started.
     */
    void onSyncStarted();

    /**
     * Notifies the receiver of sync progress.
     */
    void onSyncProgress(int percentComplete);

    /**
     * Notifies the receiver that a sync operation failed, providing the error and
     * the results of any completed operations.
     *
     * @param e the sync exception indicating the error
     * @param failedOperation the operation results, may be null
     */
    void onSyncFailed(SyncException e, Map<String, SyncOperationResult> failedOperation);

    /**
     * Notifies the receiver that a sync operation completed successfully.
     *
     * @param opResults the list of completed operations.
     * @see SyncOperationResult
     */
    void onSyncCompleted(Map<String, SyncOperationResult> opResults);

    /**
     * Default-argument helpers. Bit 1 nulls the operation map for onSyncFailed, and bit 0 nulls it
     * for onSyncCompleted.
     */
    final class SyncCallbackDefaults {
        @SuppressWarnings("unused")
        public static void onSyncFailedWithDefaults(final SyncCallback4 $this, final SyncException e, Map failedOperation, final int i, final Object o) {
            // A non-null marker object signals a super call, which cannot take defaults here.
            if(o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "syncFailed");
            }
            if((i & 0x2) != 0x0) {
                failedOperation = null;
            }
            $this.onSyncFailed(e, failedOperation);
        }

        @SuppressWarnings("unused")
        public static void onSyncCompletedWithDefaults(final SyncCallback4 $this, Map opResults, final int i, final Object o) {
            if(o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "syncCompleted");
            }
            if((i & 0x1) != 0x0) {
                opResults = null;
            }
            $this.onSyncCompleted(opResults);
        }
    }
}

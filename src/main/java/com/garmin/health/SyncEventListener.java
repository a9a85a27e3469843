package com.garmin.health;

/**
 * Used to update progress for event sync'ing.
 */
public interface SyncEventListener {

    /**
     * Called when a sync starts
     */
    void onSyncStarted();

    /**
     * Called with the progress of a sync.
     *
     * @param progress Progress of sync.
     */
    void onSyncProgress(float progress);

    /**
     * Called when syncing events completed, whether successfully or not.
     *
     * @param success Whether the sync succeeded.
     * @param failureCode The failure code, may be null.
     */
    void onEventSyncFinished(boolean success, String failureCode);

    final class DefaultImpls {
        /**
         * Bit 2 of mask means failureCode was left out and is replaced with null.
         */
        public static  void onEventSyncFinished(SyncEventListener instance, boolean success, String failureCode, int mask, Object obj) {
            if ((mask & 2) != 0) {
                failureCode = (String) null;
            }

            // A non-null obj is rejected with UnsupportedOperationException.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: eventSyncFinished");
            } else {
                instance.onEventSyncFinished(success, failureCode);
            }
        }
    }
}

package com.garmin.health;

/**
 * Produces a per-device progress callback that forwards to the SyncCallback registered at that
 * moment.
 */
public class SyncRequestDispatcher implements RecordFactory {
    private SyncCallback callback;

    @Override
    public StateCallback create(String macAddress, long unitId) {
        StateCallback recordCallback;
        // Without a callback, the caller receives null and must handle having no progress
        // reporting.
        if (callback == null) {
            recordCallback = null;
        } else {
            final SyncCallback registered = callback;
            recordCallback = (completed, percentage) -> {
                // The lambda uses the callback registered at creation, so a later setCallback
                // does not redirect callbacks that were already created.
                registered.onSync(macAddress, unitId, completed, percentage);
            };
        }
        return recordCallback;
    }

    public void setCallback(SyncCallback syncRequest) {
        this.callback = syncRequest;
    }

    @FunctionalInterface
    public interface SyncCallback {
        void onSync(String macAddress, long unitId, boolean completed, int percentage);
    }
}

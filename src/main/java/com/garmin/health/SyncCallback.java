/*
 * Listener for a sync run: start, float progress, failure with a SyncException, success, or
 * cancellation.
 */
package com.garmin.health;

import com.garmin.health.sync.SyncException;

public interface SyncCallback {

    void onStart();

    void onProgress(float progress);

    void onError(SyncException exception);

    void onSuccess();

    void onCancel();
}

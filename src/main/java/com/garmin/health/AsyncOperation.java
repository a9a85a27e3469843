package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * An optional step that is skipped when isEnabled returns false, and otherwise run with a future
 * that it completes when done.
 */
public interface AsyncOperation {

    /**
     * Returns `true` if operation is enabled, `false` otherwise
     */
    boolean isEnabled();

    /**
     * Performs the operation, completing the given future when done.
     *
     * @param future to wait until the operation is completed
     * @param areSettingsChanged fact if settings were changed
     */
    ListenableFuture<Void> execute(SettableFuture<Boolean> future, boolean areSettingsChanged);

}

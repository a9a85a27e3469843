package com.garmin.health;

import com.garmin.health.sync.SyncListener;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Lets a listener source be used wherever a Supplier of listener sets is expected.
 */
public interface SyncListenerSupplier extends Supplier<Set<SyncListener>> {
    /**
     * @return The set of listeners that should receive SyncListener callbacks
     */
    Set<SyncListener> getListeners();

    /**
     * Delegates so implementers only provide getListeners.
     */
    @Override
    default Set<SyncListener> get() {
        return getListeners();
    }
}

package com.garmin.health;

/**
 * Reports whether a sync completed together with its percentage.
 */
public interface StateCallback {

    void onStateChanged(final boolean completed, final int percentage);
}

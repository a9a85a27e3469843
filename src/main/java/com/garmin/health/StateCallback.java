package com.garmin.health;

/**
 * Reports an enabled flag together with an integer state.
 */
public interface StateCallback {

    void onStateChanged(final boolean enabled, final int state);
}

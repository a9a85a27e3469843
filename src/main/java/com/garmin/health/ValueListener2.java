/*
 * Callback invoked with a SyncEvent value.
 */
package com.garmin.health;

public interface ValueListener2 {
    void onValue(SyncEvent event);
}

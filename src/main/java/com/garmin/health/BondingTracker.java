/*
 * Stores one boolean per MAC address under the prefix plus the address in ConnectionManager's
 * preferences file; a missing key reads as false, so clearing removes the key. apply updates the
 * in-memory values at once and writes to disk in the background.
 */
package com.garmin.health;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the addresses whose probe was cancelled, in the common store of the connection
 * manager, until a pairing request clears them.
 */
class BondingTracker {

    private static final String KEY_PREFIX = "probe_cancelled_";

    private final SharedPreferences prefs;

    BondingTracker(final Context context) {
        this.prefs = context.getSharedPreferences(ConnectionManager.PREFS_NAME, Context.MODE_PRIVATE);
    }

    boolean isProbeCancelled(final String macAddress) {
        return prefs.getBoolean(KEY_PREFIX + macAddress, false);
    }

    void markProbeCancelled(final String macAddress) {
        prefs.edit().putBoolean(KEY_PREFIX + macAddress, true).apply();
    }

    void clearProbeCancelled(final String macAddress) {
        prefs.edit().remove(KEY_PREFIX + macAddress).apply();
    }
}

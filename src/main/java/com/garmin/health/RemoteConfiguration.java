package com.garmin.health;

import android.util.Log;
import android.util.Pair;

import java.util.Observable;

/**
 * Abstraction for all remote configuration data.
 */
public abstract class RemoteConfiguration extends Observable {

    private final static String TAG = "RemoteConfiguration";

    protected RemoteConfiguration() {

    }

    /**
     * Log the description of the configuration data.
     */
    public void logDescription() {
        final String description = describe();
        Log.d(TAG, description);
    }

    /**
     * Reload all data.
     */
    public void reload() {
        onReload();
    }

    /**
     * Perform the reload of the data.
     */
    protected abstract void onReload();

    /**
     * Get a boolean value for a given key.
     */
    public abstract boolean getFlag(String key);

    /**
     * Get a long value for a given key.
     */
    public abstract long getLong(String key);

    /**
     * Get a double value for a given key.
     */
    public abstract double getDouble(String key);

    /**
     * Get a string value for a given key.
     */
    public abstract String getString(String key);

    /**
     * Get all entries keys and values including defaults if {@code includeDefaults} is {@code true}
     */
    public abstract Pair<String, String>[] getEntries(final boolean includeDefaults);

    /**
     * Produce a short description of the data set.
     */
    public abstract String describe();

    /**
     * Return this instance typed as a RemoteConfiguration.
     */
    public RemoteConfiguration self() {
        return this;
    }
}

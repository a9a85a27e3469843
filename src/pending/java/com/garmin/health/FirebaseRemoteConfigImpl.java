/*
 * Provides the RemoteConfiguration tied to ConfigSource.Firebase. Code in this package creates a
 * Builder with a Context and a defaults int, may change cache expiration and developer mode
 * through the chained setters, and then calls getConfig, which builds an instance through the
 * private four-argument constructor. The lookup methods answer the same way for every key:
 * getEntries returns null, getDouble and getLong return 0, getFlag returns false, getString and
 * describe return an empty string, and onReload does nothing.
 */
package com.garmin.health;

import android.content.Context;
import android.util.Pair;

/**
 * Remote configuration for the Firebase config source.
 */
@SuppressWarnings("unused")
public class FirebaseRemoteConfigImpl extends RemoteConfiguration {
    private long cacheExpiration = 60 * 60; // 1 hour in seconds.
    /**
     * Default cache expiration in seconds
     */
    public static final long DEFAULT_CACHE_EXPIRATION = 3600;

    private static final String TAG = "FirebaseRemoteConfig";

    /**
     * Overrides {@link RemoteConfiguration#getEntries(boolean)}
     */
    @Override
    public Pair<String, String>[] getEntries(final boolean prettyPrintJSONValues) {
        return null;
    }

    /**
     * Overrides {@link RemoteConfiguration#getDouble(String)}
     */
    @Override
    public double getDouble(final String key) {
        return 0;
    }

    /**
     * Overrides {@link RemoteConfiguration#getFlag(String)}
     */
    @Override
    public boolean getFlag(final String key) {
        return false;
    }

    /**
     * Overrides {@link RemoteConfiguration#getLong(String)}
     */
    @Override
    public long getLong(final String key) {
        return 0;
    }

    /**
     * Overrides {@link RemoteConfiguration#getString(String)}
     */
    @Override
    public String getString(final String key) {
        return "";
    }

    /**
     * Overrides {@link RemoteConfiguration#describe()}
     */
    @Override
    public String describe() {
        return "";
    }


    /**
     * Configuration Builder implementation for firebase
     */
    public static class Builder extends RemoteConfigManager.ConfigEditor {
        private int defaults;
        /**
         * Starts at DEFAULT_CACHE_EXPIRATION, 3600 seconds, until setCacheExpiration replaces it;
         * the setter applies no range check.
         */
        private long expiration = DEFAULT_CACHE_EXPIRATION;
        private boolean developerMode = false;
        private Context context;

        /**
         * Package-private, so only code in com.garmin.health can create a builder. Developer mode
         * starts out false.
         */
        Builder(Context context, int defaults) {
            this.context = context;
            this.defaults = defaults;
        }

        /**
         * Both setters return this, so calls can be chained before getConfig.
         */
        public Builder setCacheExpiration(long expiration) {
            this.expiration = expiration;
            return this;
        }

        public Builder setDeveloperMode(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        /**
         * Names the source this editor configures.
         */
        @Override
        RemoteConfigManager.ConfigSource getSource() {
            return RemoteConfigManager.ConfigSource.Firebase;
        }

        @Override
        RemoteConfiguration getConfig() {
            return new FirebaseRemoteConfigImpl(context, defaults, developerMode, expiration);
        }
    }

    /**
     * Uses DEFAULT_CACHE_EXPIRATION when no expiration is given.
     */
    private FirebaseRemoteConfigImpl(Context context, int defaults, boolean developerMode) {
        this(context, defaults, developerMode, DEFAULT_CACHE_EXPIRATION);
    }

    private FirebaseRemoteConfigImpl(Context context, int defaults, boolean developerMode, long cacheExpiration) {
    }

    /**
     * Overrides {@link RemoteConfiguration#onReload()}
     */
    @Override
    protected void onReload() {

    }
}

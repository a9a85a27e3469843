package com.garmin.health;

import android.util.Log;
import android.util.Pair;

/**
 * Delegates to RemoteConfigManager only when initialized is true. Otherwise every getter logs an
 * error and returns null.
 */
public class AppRemoteConfig {
    private static final String TAG = "DefaultAppRemoteConfig";

    private static AppRemoteConfig instance = null;
    /**
     * Nothing shown here sets this flag, so the getters return null.
     */
    private boolean initialized = false;

    /**
     * The lazy creation is not synchronized.
     */
    public static AppRemoteConfig getInstance() {
        if (instance == null)
            instance = new AppRemoteConfig();
        return instance;
    }

    private AppRemoteConfig() {
    }

    /**
     * Returns a long representing a remote setting.  This method returns null if the
     * value is not available.
     *
     * @param name the name of the configuration value
     * @return the value of the remote config item, or null if not found.
     */
    public Long getLong(final String name) {
        if (initialized) {
            return RemoteConfigManager.getInstance().getConfig().getLong(name);
        } else {
            Log.e(TAG, "getLong(" + name + "): config not initialized");
            return null;
        }
    }

    /**
     * Returns a string representing a remote setting.
     *
     * @param name the name of the configuration value
     * @return the value of the remote config item, or null if not found.
     */
    public String getString(final String name) {
        if (initialized) {
            return RemoteConfigManager.getInstance().getConfig().getString(name);
        } else {
            Log.e(TAG, "getString(" + name + "): config not initialized");
            return null;
        }
    }

    /**
     * Returns a boolean representing a remote setting.
     *
     * @param name the name of the configuration value
     * @return the value of the flag, or null if not found.
     */
    public Boolean getBoolean(final String name) {
        if (initialized) {
            return RemoteConfigManager.getInstance().getConfig().getFlag(name);
        } else {
            Log.e(TAG, "getBoolean(" + name + "): config not initialized");
            return null;
        }
    }

    public Pair<String, String>[] getConfigurationPairs(boolean usePrettyFormatting) {
        if (initialized) {
            return RemoteConfigManager.getInstance().getConfig().getEntries(usePrettyFormatting);
        } else {
            Log.e(TAG, "getConfigurationPairs(): config not initialized");
            return null;
        }
    }

    /**
     * Has no effect.
     */
    public void applyProps(final ConnectConfig props) {

    }
}

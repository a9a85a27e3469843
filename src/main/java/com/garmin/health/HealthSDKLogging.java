package com.garmin.health;

import android.content.Context;
import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Allows log access and sdk log level adjustments. By default the log level is set to 'NORMAL'
 */
public final class HealthSDKLogging {
    /**
     * Kept together with healthSdkLevel; both are only changed by setLoggingLevel, and start at
     * NORMAL's values.
     */
    private static int gloggerLevel = LoggingLevel.NORMAL.getGloggerLevelInt();

    private static int healthSdkLevel = 3;

    /**
     * Maps a glogger value back to its level name, or null when no level has that value.
     */
    private static String levelNameOf(int value) {
        for (LoggingLevel level : LoggingLevel.values()) {
            if (level.getGloggerLevelInt() == value) {
                return level.name();
            }
        }

        return null;
    }

    static int getHealthSdkLevel() {
        return healthSdkLevel;
    }

    /**
     * Get SDK log stream
     *
     * @see LoggingLevel
     */
    @Nullable
    public static InputStream getSDKLogStream(@NotNull final Context context) {
        // Returns null, after logging, when the log file cannot be opened, for example before any
        // log has been written. The caller must close the stream.
        final File log = new File(context.getFilesDir() + "/logs", "gh.log");
        final InputStream inp;
        try {
            inp = new FileInputStream(log);
        } catch (Exception e) {
            Log.e("HealthSDKLogging", "Error occurred producing Health SDK log stream", e);
            return null;
        }
        return inp;
    }

    /**
     * Get SDK sync log stream
     *
     * @see LoggingLevel
     */
    @Nullable
    public static InputStream getSyncLogStream(@NotNull final Context context) {
        final File log = new File(context.getFilesDir() + "/logs", "synclogger.log");
        final InputStream inp;
        try {
            inp = new FileInputStream(log);
        } catch (Exception e) {
            Log.e("HealthSDKLogging", "Error occurred producing Health SDK sync log stream", e);
            return null;
        }
        return inp;
    }

    /**
     * Set SDK logging level. This method must be called before the SDK is initialized.
     *
     * @param level Sets verbosity of SDK logs. The default is NORMAL
     * @throws IllegalStateException When SDK has already been initialized
     * @see LoggingLevel
     */
    public static void setLoggingLevel(@NotNull final LoggingLevel level) throws IllegalStateException {
        // Levels are fixed at initialization, so a later change is refused instead of silently
        // having no effect.
        if (AbstractGarminHealth.isInitialized())
            throw new IllegalStateException("Please set logging level before initializing the SDK.");
        gloggerLevel = level.getGloggerLevelInt();
        healthSdkLevel = level.getHealthSdkLevelInt();
    }

    static int getGloggerLevel() {
        return gloggerLevel;
    }
}

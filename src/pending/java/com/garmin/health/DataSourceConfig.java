package com.garmin.health;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Settings for a data source that can sync with a device.
 */
public interface DataSourceConfig {
    boolean isEnabled();

    boolean isActive();

    Object sync(DeviceInfo deviceInfo, boolean b, Continuation<? super Unit> continuation);

    boolean supportsRealtime();

    int getVersion();

    TimeSource2 getSource();

    /**
     * Default values for version (2) and time source (timestamp).
     */
    final class Defaults {
        public static int defaultVersion(DataSourceConfig dataSourceConfig) {
            return 2;
        }

        public static TimeSource2 defaultSource(DataSourceConfig dataSourceConfig) {
            return TimeSource2.Companion.getTimestamp();
        }
    }
}

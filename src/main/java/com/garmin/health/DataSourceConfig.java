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

    Clock getSource();

    /**
     * Default values for version (2) and time source (timestamp).
     */
    final class Defaults {
        public static int defaultVersion(DataSourceConfig dataSourceConfig) {
            return 2;
        }

        public static Clock defaultSource(DataSourceConfig dataSourceConfig) {
            return Clock.HOLDER.getDefault();
        }
    }
}

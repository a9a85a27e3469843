package com.garmin.health;

import java.util.List;

/**
 * This interface defines how module-specific implementation of this SDK can integrate.
 */
public interface FeatureModule {
    /**
     * Load summary data handlers to the core SDK
     * @param deviceInfo The device the handlers are loaded for
     * @return {@link List} of handlers for summaries
     */
    List<ExtensionMessageParser> loadSummaries(DeviceInfo deviceInfo);

    /**
     * Load detail data handlers to the core SDK
     * @param deviceInfo The device the handlers are loaded for
     * @return {@link List} of handlers for details
     */
    List<SensorRegistry> loadDetails(final DeviceInfo deviceInfo);
}

package com.garmin.android.lib.connectdevicesync;

import android.content.Context;

import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.LogManager;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

/**
 * Factory for creating {@link DeviceSyncStrategy} instances tied to devices.
 *
 */
public class SyncStrategyFactory {
	    
    private static final String LOG_TAG = "SYNC#SyncStrategyFactory";

    enum StrategyType
    {
        FULL_SYNC,
        DEFERRED_FILE_UPLOAD_SYNC,
        TIME_SYNC
    }
    
    private static SyncStrategyFactory instance;

    /**
     * Keyed by device MAC address, with at most one strategy per device.
     */
    private final ConcurrentHashMap<String, DeviceSyncStrategy> strategies = new ConcurrentHashMap<String, DeviceSyncStrategy>();

    private final Logger logger;

    
    private SyncStrategyFactory() {
        logger = LogManager.getLogger(LOG_TAG);
    }
    
    public static SyncStrategyFactory getInstance()
    {
        // Lazy initialisation with no lock. Concurrent first calls can create separate instances.
        if (instance == null)
        {
            instance = new SyncStrategyFactory();
        }
        return instance;
    }
    /**
     * Removes the sync strategy indexed by the device MAC address from the cache.  Use {@link #unregisterStrategy(String)} if you want to
     * gracefully close the strategy.
     * 
     * @param macAddress the device MAC address
     * @see #unregisterStrategy(String)
     */
    public void removeStrategy(String macAddress)
    {
        strategies.remove(macAddress);
    }
    /**
     * Remove and release the sync strategy associated with the supplied device MAC address.
     *
     * @param macAddress the MAC address of the device associated with the target strategy
     */
    public void unregisterStrategy(String macAddress)
    {
        final DeviceSyncStrategy strategy = strategies.remove(macAddress);
        if (strategy != null)
        {
            strategy.shutdown();
        }
    }

    /**
     * A live view of the map, so later registrations and removals show through.
     */
    Collection<DeviceSyncStrategy> getAllStrategies()
    {
        return strategies.values();
    }

    /**
     * Shuts down and removes all strategies.
     */
    void releaseAll()
    {
        // Each strategy is shut down before the map is cleared. Strategies registered during the
        // loop may be cleared without being shut down.
        for (DeviceSyncStrategy strategy : strategies.values())
        {
            strategy.shutdown();
        }
        strategies.clear();
    }

    DeviceSyncStrategy createStrategy(
            StrategyType strategyType,
            DeviceProfile profile,
            Context context,
            DeviceSyncHandler2 gdiProxy)
    {
        DeviceSyncStrategy strategy = null;

        // A null profile returns null and registers nothing.
        if (profile != null)
        {
            switch (strategyType)
            {
                case FULL_SYNC:
                    strategy = new FullSyncStrategy(strategyType, profile, context, gdiProxy);
                    break;
                case DEFERRED_FILE_UPLOAD_SYNC:
                    strategy = new DeviceSyncStrategy2(strategyType, profile, context, gdiProxy);
                    break;

                case TIME_SYNC:
                    strategy = new TimeSyncStrategy(strategyType, profile, context, gdiProxy);
                    break;
                default:
                    strategy = new FullSyncStrategy(strategyType, profile, context, gdiProxy);
                    break;
            }

            // Register the new device sync strategy
            registerStrategy(profile.getMacAddress(), strategy);
        }

        return strategy;
    }



    private void registerStrategy(String macAddress, DeviceSyncStrategy strategy)
	{
		// An existing strategy for the same MAC is replaced without being shut down.
		strategies.put(macAddress, strategy);
        logger.debug("Registered device sync strategy " + strategy + " for macAddress=" + macAddress);
    }

	public DeviceSyncStrategy getStrategy(String macAddress)
	{
		return strategies.get(macAddress);
	}
   
}

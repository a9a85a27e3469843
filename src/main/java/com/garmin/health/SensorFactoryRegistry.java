package com.garmin.health;

import android.content.Context;

import com.garmin.device.realtime.RealTimeDataManager;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of factories that create bluetooth service drivers, keyed by
 * service UUID.
 */
public final class SensorFactoryRegistry {

  /**
   * Registered factories by service UUID
   */
  private static final ConcurrentHashMap<UUID, BleDriver.Factory> FACTORIES = new ConcurrentHashMap<>();

  /*
   * No public or inheriting construction for this static class
   */
  private SensorFactoryRegistry()
  {
  }

  /**
   * Registers a factory for a service.
   * 
   * @param uuid The uuid of the service being registered.  Must not be null.
   * @param factory Factory that creates the service driver. Must not be null.
   */
  public static void registerFactory(UUID uuid, BleDriver.Factory factory)
  {
    // Null keys and values are rejected up front because ConcurrentHashMap throws on them anyway;
    // registering a UUID again replaces the earlier factory.
    if (uuid == null) {
      throw new IllegalArgumentException("uuid is null");
    }
    if (factory == null) {
      throw new IllegalArgumentException("factory is null");
    }
    FACTORIES.put(uuid, factory);
  }
  
  /**
   * Factory method for creating bluetooth service drivers.
   * 
   * @param context
   *          Context that can be used for services
   * @param uuid
   *          The uuid of the service to create
   * @param config
   *          The client configuration
   * @param connection
   *          The active bluetooth connection
   * @return the driver created by the factory registered for the uuid, or null
   *         if none is registered or the real-time service is requested while
   *         no real-time data types are supported.
   */
  public static BleDriver createService(Context context, UUID uuid, ClientConfiguration config, GattConnection connection) {
    if (context == null) {
      throw new IllegalArgumentException("context is null");
    }
    if (config == null) {
      throw new IllegalArgumentException("configuration is null");
    }
    if (connection == null) {
      throw new IllegalArgumentException("gatt is null");
    }

    // Compared by value, so any UUID equal to REAL_TIME_SERVICE_UUID matches, wherever it was
    // built.
    if (GarminUuids.REAL_TIME_SERVICE_UUID.equals(uuid) &&
        RealTimeDataManager.getInstance().supportedTypes().isEmpty())
    {
      // No real-time driver is built when there are no real-time types to deliver.
      return null;
    }
    BleDriver.Factory factory = FACTORIES.get(uuid);
    // Returns null for unregistered UUIDs, so callers must handle a missing driver.
    if (factory != null) { return factory.create(context, config, connection); }
    return null;
  }

  /** Get Set of registered UUIDs
   */
  public static Set<UUID> getRegisteredUuids() {
    // A copy, so callers can iterate or modify it while factories are registered concurrently.
    return new HashSet<>(FACTORIES.keySet());
  }

  /** @return true iff a ble driver factory is associated with serviceUuid
   */
  public static boolean isRegistered(UUID serviceUuid) {
    return FACTORIES.containsKey(serviceUuid);
  }
}

package com.garmin.health;

/**
 * Public interface for a registry of devices.
 */
public interface DeviceRegistry2 {

	/**
	 * Registers a callback handler.
	 * @param callback callback handler to be registered
	 */
	void register(AuthRegistry.AuthCallback callback);
	
	/**
	 * Unregisters a callback handler.
	 * @param callback callback handler previously registered
	 */
	void unregister(AuthRegistry.AuthCallback callback);
	
	/**
	 * Retrieves a device stored in the registry.
	 * @param guid GUID for the device to be retrieved
	 * @return device for the specified GUID
	 */
	GarminAuth getDevice(String guid);
	
	/**
	 * Adds a device to the registry.
	 * @param guid GUID for the device to be added
	 * @param json JSON representation for the device to be added
	 */
	void put(String guid, String json);
}

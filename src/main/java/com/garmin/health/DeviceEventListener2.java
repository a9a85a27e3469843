package com.garmin.health;

/**
 * Listener for events when a new device event is available
 */
public interface DeviceEventListener2 {
	/**
	 * Event generated when a device event has occurred.
	 * @param event event specifying the device event
	 */
	void onDeviceEvent(SportingEventUpdateMessage event);
}

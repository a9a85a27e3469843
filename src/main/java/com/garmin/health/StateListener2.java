/*
 * Listener interface that receives a DeviceEvent through onStateChanged.
 */
package com.garmin.health;

public interface StateListener2 {
	void onStateChanged(DeviceEvent event);
}

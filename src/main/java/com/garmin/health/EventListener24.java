/*
 * Callback interface whose single method receives one BikeRadarMesg per call.
 */
package com.garmin.health;

public interface EventListener24 {
	public abstract void onEvent(BikeRadarMesg message);
}

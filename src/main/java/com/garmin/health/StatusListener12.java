package com.garmin.health;

/**
 * Listener for status events
 */
public interface StatusListener12 {
	/**
	 * Event generated when a status event has occurred.
	 *
	 * @param event
	 *            the status event
	 */
	void onStatusEvent(StatusEvent event);
}

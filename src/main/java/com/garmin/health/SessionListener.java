package com.garmin.health;

/**
 * Listener for session events
 */
public interface SessionListener {
	/**
	 * Event generated when a session event has occurred.
	 * @param event the session event
	 */
	void onSessionEvent(SessionEvent event);
}

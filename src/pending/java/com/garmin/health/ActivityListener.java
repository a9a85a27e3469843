package com.garmin.health;

public interface ActivityListener {
	/**
	 * Called with a DebugSampleMessage as the event.
	 */
	void onActivityEvent(DebugSampleMessage event);
}

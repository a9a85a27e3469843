package com.garmin.health;

public interface ActivityListener {
	/**
	 * Called with a DebugSampleInfo as the event.
	 */
	void onActivityEvent(DebugSampleInfo event);
}

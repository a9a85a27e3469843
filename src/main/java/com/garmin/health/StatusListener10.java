/*
 * Single-method callback through which implementers receive a StatusEvent via onEvent.
 */
package com.garmin.health;

public interface StatusListener10 {
	public void onEvent(StatusEvent event);
}

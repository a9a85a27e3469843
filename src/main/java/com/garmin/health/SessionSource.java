/*
 * Contract for sources that accept a SessionListener through setListener.
 */
package com.garmin.health;

public interface SessionSource {
	void setListener(SessionListener listeners);
}

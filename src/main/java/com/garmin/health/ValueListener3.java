package com.garmin.health;

/**
 * Listens for callback of a {@link RunningDynamics RunningDynamics}
 * value.
 *
 */
public interface ValueListener3 {

	/**
	 * Callback after a value is returned.
	 *
	 * @param value 	RunningDynamics value that was returned.
	 */
	public void onValue(RunningDynamics value);
}

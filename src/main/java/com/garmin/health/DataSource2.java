/*
 * Contract whose setListener accepts a BatProfileMessage as its listener argument.
 */
package com.garmin.health;

public interface DataSource2 {
	void setListener(BatProfileMessage dataListeners);
}

/*
 * Contract whose setListener accepts an SdmDataMessage as its listener argument.
 */
package com.garmin.health;

public interface StatusSource {
	void setListener(SdmDataMessage statusListeners);
}

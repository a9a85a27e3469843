/*
 * Declares a lookup that returns the Transmitter stored under a string key.
 */
package com.garmin.health;

public interface ConfigLookup {
	Transmitter findEntry(String key);
}

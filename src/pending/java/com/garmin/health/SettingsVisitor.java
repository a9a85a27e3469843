package com.garmin.health;

/**
 * Visitor callback for settings messages.
 */
public interface SettingsVisitor {

	void accept(SettingsMessage message);
}

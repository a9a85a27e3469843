package com.garmin.health;

/**
 * Visitor callback for settings messages.
 */
public interface SettingsVisitor {

	void accept(SettingsMessage2 message);
}

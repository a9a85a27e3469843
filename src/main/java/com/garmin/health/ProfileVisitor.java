/*
 * Callback taking one ProfileMessage per call; implementations choose the handling.
 */
package com.garmin.health;

public interface ProfileVisitor {

	void accept(ProfileMessage message);
}

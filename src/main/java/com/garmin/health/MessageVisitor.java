/*
 * Callback taking one ActivityMessage per call; implementations choose the handling.
 */
package com.garmin.health;

public interface MessageVisitor {

	void accept(ActivityMessage message);
}

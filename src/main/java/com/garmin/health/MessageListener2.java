/*
 * Single-method callback that takes TsbFileCorrelationMesg messages through onMessage.
 */
package com.garmin.health;

public interface MessageListener2 {
	void onMessage(TsbFileCorrelationMesg m);
}

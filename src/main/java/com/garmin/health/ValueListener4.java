/*
 * Listener interface that receives an AccelTempCalMesg through onValue.
 */
package com.garmin.health;

public interface ValueListener4 {
	void onValue(AccelTempCalMesg event);
}

/*
 * Listener interface that receives a RacePredictionsRunMesg through onUpdate.
 */
package com.garmin.health;

public interface UpdateListener4 {
	void onUpdate(RacePredictionsRunMesg event);
}

/*
 * Callback interface that receives a PersonalRecordMesg result through onResult.
 */
package com.garmin.health;

public interface ResultCallback17 {
	void onResult(PersonalRecordMesg result);
}

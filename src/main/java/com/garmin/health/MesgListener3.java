/*
 * Single-method listener that receives a PersonalRecordMessage through onEvent.
 */
package com.garmin.health;

public interface MesgListener3 {
	public void onEvent(PersonalRecordMessage mesg);
}

/*
 * Handler interface that receives a GroupRideCompetitionSectionMessage through onSignal.
 */
package com.garmin.health;

public interface EventHandler {

	public void onSignal(GroupRideCompetitionSectionMessage info);
}

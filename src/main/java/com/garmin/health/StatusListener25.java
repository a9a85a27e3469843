/*
 * Callback that hands a RunningTrackMesg record to its implementer through onStatus.
 */
package com.garmin.health;

public interface StatusListener25 {

  void onStatus(RunningTrackMesg record);

}

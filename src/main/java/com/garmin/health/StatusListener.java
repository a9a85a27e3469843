/*
 * Callback interface that receives a PlayerHoleStatsMesg through its single onStatus method.
 */
package com.garmin.health;

public interface StatusListener {
  void onStatus(PlayerHoleStatsMesg mesg);
}

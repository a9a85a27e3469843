/*
 * Callback interface that receives a StrainTempCalConvergence status through onStatus.
 */
package com.garmin.health;

public interface StatusListener8 {
  void onStatus(StrainTempCalConvergence status);
}

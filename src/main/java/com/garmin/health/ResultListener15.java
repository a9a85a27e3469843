/*
 * Callback that receives one PowerGuidanceSplitMesg result per call.
 */
package com.garmin.health;

public interface ResultListener15 {
  void onResult(PowerGuidanceSplitMesg mesg);
}

/*
 * Callback interface whose one method, handle, receives an EbikeRangeModelMesg.
 */
package com.garmin.health;

public interface EbikeRangeModelCallback {
  void handle(EbikeRangeModelMesg msg);
}

/*
 * Callback interface whose one method, handle, receives a VectorResearchMesg.
 */
package com.garmin.health;

public interface VectorResearchCallback {
  void handle(VectorResearchMesg msg);
}

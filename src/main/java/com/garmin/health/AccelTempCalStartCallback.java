/*
 * Callback interface whose one method, handle, receives an AccelTempCalStartMessage.
 */
package com.garmin.health;

public interface AccelTempCalStartCallback {
  void handle(AccelTempCalStartMessage msg);
}

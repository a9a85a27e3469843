/*
 * Callback interface whose one method, handle, receives a ZonesTargetMessage.
 */
package com.garmin.health;

public interface ZonesTargetCallback {
  void handle(ZonesTargetMessage msg);
}

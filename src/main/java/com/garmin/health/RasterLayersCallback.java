/*
 * Callback interface whose one method, handle, receives a RasterLayersMessage.
 */
package com.garmin.health;

public interface RasterLayersCallback {
  void handle(RasterLayersMessage msg);
}

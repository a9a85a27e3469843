/*
 * Callback interface that receives a PowerCurveMessage as a device event.
 */
package com.garmin.health;

public interface DeviceEventHandler {

  void handle(PowerCurveMessage powerCurveUpdateResponse);
}

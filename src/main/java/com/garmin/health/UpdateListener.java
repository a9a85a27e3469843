/*
 * Callback interface that receives BikeRadarData through its single onUpdate method.
 */
package com.garmin.health;

public interface UpdateListener {
  void onUpdate(BikeRadarData tsData);
}

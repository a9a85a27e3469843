/*
 * Callback interface that receives a GenericDebugRecord through its single onResult method.
 */
package com.garmin.health;

public interface ResultListener20 {
  void onResult(final GenericDebugRecord result);
}

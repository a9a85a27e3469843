/*
 * Callback interface that receives an SdmFieldDataRecord through its single onStatus method.
 */
package com.garmin.health;

public interface StatusListener20 {
  void onStatus(final SdmFieldDataRecord status);
}

/*
 * Callback contract that delivers each AntMeasurementOutputMessage response to the implementer.
 */
package com.garmin.health;

public interface ResponseHandler3 {
  public void onResponse(AntMeasurementOutputMessage response);
}

/*
 * Callback that hands a SensorMessage record to its implementer through onChange.
 */
package com.garmin.health;

public interface ChangeListener3 {

  void onChange(SensorMessage record);

}

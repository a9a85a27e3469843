/*
 * Read-only description of a device: its identity numbers, software version, supported profiles
 * and a validity check.
 */
package com.garmin.health;

import java.util.Set;

public interface DeviceInfo {

  String getModel();

  boolean isValid();

  String getName();

  int getProductNumber();

  long getUnitId();

  String getSerialNumber();

  int getSoftwareVersion2();

  Set<Integer> getSupportedProfiles();

  int getType2();

  String getPartNumber();

}

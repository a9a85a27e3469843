/*
 * Interface exposing, per MAC address string, a set of integer IDs and raw bytes.
 */
package com.garmin.health;

import java.util.Set;

public interface StringKeyedStore {

  public Set<Integer> getIds(String macAddress);
  public byte[] getBytes(String macAddress);

}

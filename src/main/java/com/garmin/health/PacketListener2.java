/*
 * Callback interface that receives each SportingEvent packet through onPacket.
 */
package com.garmin.health;

public interface PacketListener2 {
  void onPacket(SportingEvent event);
}

package com.garmin.health;

/**
 * Receives text or raw bytes from a device.
 */
public interface DeviceMessageListener {
   void onText(String text);

   void onBytes(byte[] bytes);

   @Deprecated
   void onReset();
}

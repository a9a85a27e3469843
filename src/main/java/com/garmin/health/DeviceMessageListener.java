package com.garmin.health;

/**
 * Takes the pairing passkey for a device, typed or out of band.
 */
public interface DeviceMessageListener {
   void submitPasskey(String passkey);

   void setOobPasskey(byte[] passkey);

   @Deprecated
   void redisplayPairingPasskey();
}

package com.garmin.health;

import com.garmin.device.discovery.DeviceScanner;

@SuppressWarnings("RedundantThrows")
public interface DeviceDiscoverer extends DeviceScanner {
   /**
    * Begins device discovery; isScanning reports whether discovery is running.
    */
   void start();

   boolean isScanning();
}

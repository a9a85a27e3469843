/*
 * Declares lookups over known devices by name or numeric id, returning either a Device or a
 * CoreDevice, along with presence checks and the full set.
 */
package com.garmin.health;

import java.util.Set;

public interface DeviceRegistry3 {
  
    Device getDeviceByName(String deviceName);
    
    Set<Device> getDevices();
    
    boolean hasDeviceId(long deviceId);
    
    CoreDevice getCoreDeviceByName(String deviceName);
    
    Device getDeviceById(long deviceId);
    
    CoreDevice getCoreDeviceById(long deviceId);

    boolean hasDeviceName(String deviceName);
}

/*
 * Creates a DatabaseLogWriter inner instance whose enclosing object is the given service.
 */
package com.garmin.health;

class DeviceServiceInner extends HealthDataServiceBase.DatabaseLogWriter {
  DeviceServiceInner(final HealthDataServiceImpl deviceService) {
    deviceService.super();
  }
}

/*
 * Callback that receives each DeviceEvent through its single onEvent method.
 */
package com.garmin.health;

public interface EventListener {
    void onEvent(DeviceEvent deviceEvent);
}

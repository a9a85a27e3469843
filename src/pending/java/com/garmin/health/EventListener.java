package com.garmin.health;

public interface EventListener {
    void onEvent(DeviceEvent3 deviceEvent);
}

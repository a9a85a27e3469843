package com.garmin.health;

/**
 * A received message as {@link DeviceMessageListener2} takes it; no file shows more of it.
 */
public class DeviceMessageEvent {
}

package com.garmin.health;

/**
 * Receives messages as DeviceMessageEvent, unlike MessageCallback, which takes DeviceMessage.
 */
public interface DeviceMessageListener2 {
    /**
     * Invoked with a received message.
     * @param message The received message.
     */
    public void onMessage(DeviceMessageEvent message);
}

package com.garmin.health;

/**
 * Callback invoked with a received message.
 */
public interface MessageCallback
{
    /**
     * Invoked when a message gets received.
     * @param message The received message.
     */
    public void onMessage(DeviceMessage message);
}

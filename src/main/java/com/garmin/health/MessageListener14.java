package com.garmin.health;

/**
 * Listener interface for BodyBatteryEvent.
 * <p>
 * A registered listener will receive a BodyBatteryEvent as it is generated.
 */
public interface MessageListener14 {
    /**
     * Called whenever there is a new BodyBatteryEvent.
     *
     * @param input the BodyBatteryEvent
     */
    public void handle(BodyBatteryEvent input);
}

package com.garmin.health;

/**
 * A peripheral whose state is limited to 'on' or 'off' / 'true' or 'false'.
 */
public interface Switchable {
    /**
     * Gets the state of the peripheral that has on/off capability
     * @return boolean - state of the peripheral
     */
    boolean isOn();
}

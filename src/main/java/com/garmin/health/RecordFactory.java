package com.garmin.health;

public interface RecordFactory {
    /**
     * Produces a callback for the given device address and unit id.
     */
    StateCallback create(String macAddress, long unitId);
}

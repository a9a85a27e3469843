package com.garmin.health;

public interface RecordFactory {
    /**
     * Produces a callback for the given table and app identifier.
     */
    StateCallback create(String table, long appIdentifier);
}

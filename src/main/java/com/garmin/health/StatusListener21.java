package com.garmin.health;

/** The interface that must be implemented to receive status events. */
public interface StatusListener21 {
    /** Called when a status event is received. */
    void onEvent(StatusEvent status);
}

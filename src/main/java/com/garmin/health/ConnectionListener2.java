/*
 * Single-method callback through which implementers receive a ConnectionEvent2 via onEvent.
 */
package com.garmin.health;

public interface ConnectionListener2 {
    public void onEvent(ConnectionEvent2 state);
}

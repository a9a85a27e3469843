/*
 * Single-method callback invoked with an EventPayload2 when an event is reported.
 */
package com.garmin.health;

public interface EventCallback3 {
    public void onEvent(EventPayload2 value);
}

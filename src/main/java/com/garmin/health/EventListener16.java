/*
 * Callback contract with one method, onPayload, receiving an EventPayload.
 */
package com.garmin.health;

public interface EventListener16 {
    void onPayload(EventPayload payload);
}

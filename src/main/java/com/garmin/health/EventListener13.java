/*
 * Callback interface whose only method, onAlert, receives an AlertEvent.
 */
package com.garmin.health;

public interface EventListener13 {
    void onAlert(AlertEvent event);
}

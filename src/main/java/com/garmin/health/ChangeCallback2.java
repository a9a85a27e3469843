/*
 * Callback interface whose one method takes a RoutingProfileMessage.
 */
package com.garmin.health;

public interface ChangeCallback2 {
    void onChange(RoutingProfileMessage message);
}

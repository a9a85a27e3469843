/*
 * Callback interface whose one method takes a GlucoseMessage.
 */
package com.garmin.health;

public interface SessionCallback2 {
    void onSession(GlucoseMessage message);
}

/*
 * Callback interface whose single method receives a SpindleCoreStatusMessage.
 */
package com.garmin.health;

public interface MessageListener7 {
    void onMessage(SpindleCoreStatusMessage message);
}

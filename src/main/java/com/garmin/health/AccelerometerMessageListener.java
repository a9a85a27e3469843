/*
 * Has one method, onMessage, so it can be given as a lambda.
 */
package com.garmin.health;

/**
 * Callback for each decoded AccelerometerMessage.
 */
public interface AccelerometerMessageListener {
    void onMessage(AccelerometerMessage mesg);
}

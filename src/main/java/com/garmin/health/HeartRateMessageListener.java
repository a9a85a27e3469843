/*
 * It has a single abstract method, so a Java lambda or method reference can implement it.
 */
package com.garmin.health;

/**
 * Callback for each decoded HeartRateMesg.
 */
public interface HeartRateMessageListener {
    void onHeartRateMessage(HeartRateMesg mesg);
}

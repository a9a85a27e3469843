/*
 * Callback contract with one method, onValue, receiving a TimeStatusMessage.
 */
package com.garmin.health;

public interface ValueListener {
    void onValue(TimeStatusMessage msg);
}

/*
 * Having one abstract method, it can be implemented by a lambda that handles each BbiMessage.
 */
package com.garmin.health;

/**
 * Callback for each decoded {@link BbiMessage}; {@link BbiLogger} is one.
 */
public interface BbiMessageListener {
    void onEvent(BbiMessage mesg);
}

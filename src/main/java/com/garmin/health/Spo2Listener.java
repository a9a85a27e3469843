/*
 * Has one abstract method, so a Java lambda or method reference can implement it.
 */
package com.garmin.health;

/**
 * Callback for each decoded Spo2Mesg.
 */
public interface Spo2Listener {
    void processMessage(Spo2Mesg mesg);
}

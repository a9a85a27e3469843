/*
 * Contract whose setListener accepts an AutomotiveDataMessage as its sole argument.
 */
package com.garmin.health;

public interface EventSource {
    void setListener(AutomotiveDataMessage automotiveEventListeners);
}

/*
 * Single-method listener handed one MapProfileExtended message per event.
 */
package com.garmin.health;

public interface Callback4
{
    void onEvent(MapProfileExtended mapProfileExtendedMessage);
}

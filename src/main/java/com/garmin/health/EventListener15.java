/*
 * Callback interface whose single onEvent method receives a BikeLightMesg.
 */
package com.garmin.health;

public interface EventListener15 {
    void onEvent(BikeLightMesg bikeLightMesg);
}

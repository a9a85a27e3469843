/*
 * Callback interface whose single method receives a StaminaTrueUpMessage.
 */
package com.garmin.health;

public interface RadarListener {
    void onEvent(StaminaTrueUpMessage event);
}

/*
 * Callback interface whose single method receives a BatSwingPathMessage.
 */
package com.garmin.health;

public interface EventListener22 {

    public void onEvent(BatSwingPathMessage batSwingPathMessage);

}

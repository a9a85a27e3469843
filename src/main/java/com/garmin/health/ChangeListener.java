/*
 * Callback interface with one method that receives a PaceBandMessage.
 */
package com.garmin.health;

public interface ChangeListener {

    void onEvent(PaceBandMessage pace);
}

/*
 * Single-method listener that receives each Lap event through onEvent.
 */
package com.garmin.health;

public interface LapCallback {
    public abstract void onEvent(Lap event);
}

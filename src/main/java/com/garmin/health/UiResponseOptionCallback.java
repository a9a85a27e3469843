/*
 * Single-method listener that receives each UiResponseOption event through onEvent.
 */
package com.garmin.health;

public interface UiResponseOptionCallback {
    public abstract void onEvent(UiResponseOption event);
}

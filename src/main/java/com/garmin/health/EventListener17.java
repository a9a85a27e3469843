/*
 * Single-method callback interface that receives a PrrEvent through onEvent.
 */
package com.garmin.health;

public interface EventListener17 {
    void onEvent(PrrEvent prrEvent);
}

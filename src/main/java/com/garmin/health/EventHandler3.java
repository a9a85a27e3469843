/*
 * Callback contract that receives each AccelCalMessage event as it is delivered.
 */
package com.garmin.health;

public interface EventHandler3 {
    public void onEvent(AccelCalMessage event);
}

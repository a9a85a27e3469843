/*
 * Single-method callback that receives a ListenerEvent through onEvent.
 */
package com.garmin.health;

public interface EventListener14 {
   void onEvent(ListenerEvent event);
}

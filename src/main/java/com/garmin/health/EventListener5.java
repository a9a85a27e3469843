/*
 * Callback contract for receiving Event2 instances, one call per event.
 */
package com.garmin.health;

public interface EventListener5 {
   void onEvent(Event2 event);
}

/*
 * Callback whose single method hands a FileHeader to the implementer.
 */
package com.garmin.health;

public interface EventListener11 {
   void onEvent(FileHeader header);
}

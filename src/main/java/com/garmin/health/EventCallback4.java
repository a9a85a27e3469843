/*
 * Callback interface whose one method, handleEvent, is given an Event3.
 */
package com.garmin.health;

public interface EventCallback4 {

  void handleEvent(Event3 event);

}

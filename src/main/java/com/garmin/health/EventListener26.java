package com.garmin.health;

/**
 * Receive an event from navigation.
 */
public interface EventListener26 {
   /**
    * Handle an navigation event.
    *
    * @param event the navigation event
    */
   public void onEvent(NavEventMesg event);
}

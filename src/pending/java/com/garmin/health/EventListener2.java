package com.garmin.health;

/**
 * Callback that receives each Message3 delivered to this listener.
 */
public interface EventListener2 {

  void onMessage(Message3 message);
}

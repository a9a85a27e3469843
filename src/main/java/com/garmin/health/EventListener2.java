package com.garmin.health;

/**
 * Callback that receives each Message2 delivered to this listener.
 */
public interface EventListener2 {

  void onMessage(Message2 message);
}

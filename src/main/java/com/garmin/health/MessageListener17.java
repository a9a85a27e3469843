/*
 * Callback with a single method that receives a MessageEvent2; implementations decide how to
 * handle each event.
 */
package com.garmin.health;

public interface MessageListener17 {
  void onMessage(MessageEvent2 messageEvent);
}

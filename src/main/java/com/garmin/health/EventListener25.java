/*
 * Callback interface that receives one EventData per onEvent call.
 */
package com.garmin.health;

public interface EventListener25
{
  void onEvent(EventData event);
}

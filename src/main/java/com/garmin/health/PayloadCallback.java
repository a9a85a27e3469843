/*
 * Callback interface whose one method, handle, receives a CallbackPayload.
 */
package com.garmin.health;

public interface PayloadCallback {
  void handle(CallbackPayload msg);
}

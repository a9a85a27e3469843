/*
 * Callback contract for a reader: per-device message or RSSI buffers with their header, reader
 * errors, and a completion call.
 */
package com.garmin.health;

public interface MessageListener19 {
  void onMessage(RequestHeader header, int operationDeviceIndex, MessageType2 messageType, byte[] messageBuffer);

  void onMessage(RequestHeader header, int operationDeviceIndex, byte[] rssiBuffer);

  void onEvent(ReaderError readerError);

  void onComplete();
}

package com.garmin.health;

import java.io.IOException;

import kotlin.coroutines.Continuation;

/**
 * Link to a remote device, used both for one-way sends and for request and response exchanges.
 */
public interface DataTransport {

  /**
   * Closes the associated connection
   */
  void close();

  /**
   * Destination Connection ID
   */
  RequestHeader getConnection();

  /**
   * Sends data to the remote device
   *
   * @param dstConnection Destination connection
   * @param control       Control byte to be sent to the remote device.
   * @param deviceMsgId   Device Message ID
   * @param data          Data to be sent to the remote device
   */
  boolean send(RequestHeader dstConnection, int control, MessageType2 deviceMsgId, byte[] data);

  /**
   * Sends data to the remote device and waits for a response based on the data sent
   *
   * @param request the request to send
   * @return returns the data for the requested result
   */
  Object exchange(SendMessageTask request, Continuation<? super byte[]> continuation) throws IOException, RequestException;
}

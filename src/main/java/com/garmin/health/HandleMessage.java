package com.garmin.health;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Message that returns the handle for the target application.
 */
class HandleMessage extends AppMessage {

  public static final byte COMMAND = 4;
  private final int handle;

  private HandleMessage(int handle) {
    super(COMMAND, 0, 0);
    this.handle = handle;
  }

  /**
   * Parses the raw message data, returning null if it is not a handle message.
   */
  static HandleMessage parse(byte[] data) {
    // At least 13 bytes are required so that index 12 exists for the read below.
    if (data == null || data.length < 13) {
      return null;
    }

    // Byte 0 must be 0 and byte 1 must be the command 4.
    if (data[0] != 0) {
      return null;
    }

    if (data[1] != COMMAND) {
      return null;
    }

    try {
      ByteBuffer buffer = ByteBuffer.wrap(data, 2, data.length - 2);
      buffer.order(ByteOrder.LITTLE_ENDIAN);
      // An absolute get ignores the wrap offset, so this reads data[12], masked to the range 0 to
      // 255.
      int handle = buffer.get(12) & 0xFF;
      return new HandleMessage(handle);
    } catch (BufferUnderflowException e) {
    }
    return null;
  }

  /**
   * Returns the handle for a request.
   */
  public int getHandle() {
    return handle;
  }
}

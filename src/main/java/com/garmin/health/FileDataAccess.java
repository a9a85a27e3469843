/*
 * Random access to file bytes by long offset, filling a caller's ByteBuffer or returning one.
 */
package com.garmin.health;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public interface FileDataAccess {
   int readInto(long offset, int length, ByteBuffer resultBuffer);

   ByteBuffer readBuffer(long offset, int length);
}

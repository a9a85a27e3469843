package com.garmin.health;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspending sink written in the Kotlin coroutine calling convention. A method either returns
 * COROUTINE_SUSPENDED or a completed result.
 */
public interface ByteSink2 {
  /**
   * Equivalent to calling `write(response, new byte[0])`.
   */
  Object write(MessageType2 response, Continuation<? super Unit> $completion$) throws IOException;

  Object write(MessageType2 response, byte[] data, Continuation<? super Unit> $completion$) throws IOException;
  
  final class ByteSinkDefaults {
    /**
     * Default body for the one-argument write. A suspended result must be passed back unchanged so
     * the caller can suspend, and anything else is normalized to Unit.
     */
    public static Object write(ByteSink2 _this, MessageType2 response, Continuation<? super Unit> $completion$) throws IOException {
      Object result = _this.write(response, new byte[0], $completion$);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
  }
}

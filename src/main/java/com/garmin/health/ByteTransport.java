package com.garmin.health;

import java.util.function.BiConsumer;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Defines the interface for a component that handles transport
 * of byte[] data to and from a remote device.
 */
public interface ByteTransport extends ExtensionMessageParser {
    /**
     * Send a buffer.
     *
     * @param buffer the data to send
     * @param completion receives the result (through {@link kotlin.Result}) of the send
     * @param onProgress if nonnull, receives progress updates
     */
    int send(byte[] buffer,
             Function1<? super Result<Unit>, Unit> completion,
             Function2<? super Integer, ? super Integer, Unit> onProgress);

    /**
     * Receive a buffer. Suspends through the given continuation.
     *
     * @param onProgress if nonnull, receives progress updates
     */
    Object receive(
            int offset,
            int length,
            Function2<? super Integer, ? super Integer, Unit> onProgress,
            Continuation<? super byte[]> continuation
    ) throws ChainedException;

    /**
     * Creates a continuation that reports its result or failure to the given consumer.
     */
    <R> Continuation<R> createContinuation(
            BiConsumer<R, Throwable> successHandler,
            CoroutineDispatcher callbackContext
    );

  /**
   * Applies default arguments to the ByteTransport methods; a set bit in the mask selects
   * the default value of the matching parameter.
   */
  final class Defaults {
    /**
     * The mask follows Kotlin's default-argument bridge. Bit 4 is the third parameter, so a set
     * bit passes null for onProgress. A non-null handler means an unsupported super call.
     */
    public static int send(ByteTransport transport, byte[] buffer, Function1 completion, Function2 onProgress,
                           int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: send");
      }
      return transport.send(buffer, completion, (mask & 4) != 0 ? null : onProgress);
    }

    /**
     * Bit 4 selects the default onProgress, which is null. offset, length and continuation are
     * always passed through.
     */
    public static Object receive(ByteTransport transport, int offset, int length, Function2 onProgress,
                                 Continuation continuation, int mask, Object handler) throws ChainedException {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: receive");
      }
      return transport.receive(offset, length, (mask & 4) != 0 ? null : onProgress, continuation);
    }

    /**
     * Bit 2 is the second parameter, so a set bit replaces callbackContext with
     * Dispatchers.getDefault().
     */
    public static Continuation createContinuation(ByteTransport transport, BiConsumer successHandler,
                                                  CoroutineDispatcher callbackContext, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContinuation");
      }
      return transport.createContinuation(successHandler, (mask & 2) != 0 ? Dispatchers.getDefault() : callbackContext);
    }
  }
}

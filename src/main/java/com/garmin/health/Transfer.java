package com.garmin.health;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Moves data in blocks. The methods take a Continuation and return Object, the form Kotlin suspend
 * functions take when called from Java.
 */
public interface Transfer {
    /**
     * Returns the block size.
     */
    int getBlockSize();

    /**
     * Sends a block asynchronously.
     *
     * @param packetSize the packet size to use
     * @param stream the stream the block data is read from
     * @param progress a lambda receiving two progress values
     */
    Object sendBlock(
            final int packetSize,
            final ByteStream stream,
            final Function2<? super Long, ? super Long, Unit> progress,
            final Continuation<? super Unit> $completion)
            throws WrappedException;

    /**
     * Sends the block at the given offset with the given {@code packetSize}.
     *
     * @param packetSize packet size to use
     * @param blockOffset byte offset of the block
     * @param sink the sink the packets are sent through
     * @param progress a lambda receiving two progress values
     */
    Object sendSegment(
            final int packetSize,
            final long blockOffset,
            final DataSink2 sink,
            final Function2<? super Long, ? super Long, Unit> progress,
            final Continuation<? super Unit> $completion);
}

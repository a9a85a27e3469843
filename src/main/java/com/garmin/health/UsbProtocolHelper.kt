/*
 * Keeps a process-wide command counter and turns ints into the four little-endian bytes the
 * wrappers carry; for example, 1 becomes 01 00 00 00.
 */
package com.garmin.health

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicInteger

/**
 * Helpers for the USB mass storage bulk-only transport wrappers (CBW/CSW).
 */
internal object UsbProtocolHelper {
    /**
     * incrementAndGet gives concurrent senders distinct numbers. Past Int.MAX_VALUE the count
     * wraps to negative values.
     */
    private val sequence = AtomicInteger(0)

    /**
     * Next command number, counting up from 1 for each command block sent.
     */
    fun nextSequence(): Int = sequence.incrementAndGet()

    /**
     * The tag the device echoes back in its status wrapper for the command with this number.
     */
    fun toTag(sequence: Int): Int = sequence

    /**
     * Little-endian bytes of the value, as the wrapper fields are laid out.
     */
    fun intToBytes(value: Int): ByteArray =
        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()
}

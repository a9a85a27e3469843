/*
 * Treats two byte buffers as one: concatBuffers copies both into a fresh little-endian buffer, and
 * the Pair extensions read and write through a single index that runs across first and then
 * second.
 */
package com.garmin.health

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

fun concatBuffers(one: ByteBuffer, two: ByteBuffer): ByteBuffer {
    // The size counts only the remaining bytes, so content before each source's position is not
    // copied.
    val expectedLength = one.remaining() + two.remaining()
    val result = ByteBuffer.allocate(expectedLength)
    result.put(one)
    (one as Buffer).rewind()
    result.put(two)
    (two as Buffer).rewind()
    result.order(ByteOrder.LITTLE_ENDIAN)
    (result as Buffer).flip()
    return result
}

fun Pair<ByteBuffer, ByteBuffer?>.getByteAt(index: Int): Byte {
    if (index >= (first.remaining() + (second?.remaining() ?: 0))) {
        throw IllegalStateException("Cannot access out-of-bounds in combined buffer")
    }
    // These are absolute accesses that ignore position; for example, with first.remaining() 4,
    // index 6 reads index 2 of second.
    return if (index >= this.first.remaining()) {
        this.second!!.get(index-this.first.remaining())
    } else {
        this.first.get(index)
    }
}

fun Pair<ByteBuffer, ByteBuffer?>.setByteAt(index: Int, value: Byte) {
    if (index >= (first.remaining() + (second?.remaining() ?: 0))) {
        throw IllegalStateException("Cannot access out-of-bounds in combined buffer")
    }

    if (index >= this.first.remaining()) {
        this.second!!.put(index-this.first.remaining(), value)
    } else {
        this.first.put(index, value)
    }
}

/*
 * A list view over fixed chunks of Streamable items, where each chunk has a fill counter and only
 * filled items are reachable by index. get walks the chunks and subtracts each chunk's fill count
 * until the index falls inside one. It returns a shared placeholder once the index runs past every
 * filled item. isInitialized must be set before any read.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggedDataBuffer
import com.garmin.health.customlog.Streamable
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.AbstractList

class StreamBuffer<T : Streamable>(override val size: Int, val chunkSize: Int) : AbstractList<T>(), LoggedDataBuffer<T> {
    var chunks: List<Pair<List<T>, AtomicInteger?>> = emptyList()
    var chunkCount = 0
    lateinit var dummy: T
    override var isInitialized: Boolean = false

    constructor(size: Int, chunkSize: Int, init: (Int) -> T) : this(size, chunkSize) {
        // Integer division drops any remainder: size 10 with chunkSize 4 gives 2 chunks and 8
        // items. Each chunk calls init with 1 through chunkSize, and the placeholder uses 0.
        chunkCount = size / chunkSize
        val chunks = ArrayList<Pair<List<T>, AtomicInteger?>>()
        (1..chunkCount).forEach { _ -> chunks += (1..chunkSize).map(init) to AtomicInteger(0) }
        this.chunks = chunks
        dummy = init(0)
    }

    override operator fun get(index: Int): T {
        check(isInitialized) { "Do not access buffer before initializing..." }
        var i = index
        for (chunk in chunks) {
            val filled = chunk.second ?: continue
            // Example: with fill counts 3 and 2, index 4 leaves i at 1 and returns the second
            // chunk's item 1; index 5 returns dummy.
            if (i < filled.get()) {
                return chunk.first[i]
            }
            i -= filled.get()
        }

        return dummy
    }
}

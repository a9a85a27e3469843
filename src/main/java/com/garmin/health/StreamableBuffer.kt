/*
 * Presents a fixed number of Streamable items as a list whose size is always the capacity, and
 * rejects reads until the initialized flag is set from outside.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggedDataBuffer
import com.garmin.health.customlog.Streamable

/**
 * Buffer that mimics an array and only holds data of a fixed size
 */
class StreamableBuffer<T : Streamable>(private val capacity: Int) : AbstractList<T>(), LoggedDataBuffer<T> {

    var items: List<T> = listOf()
    var initialized = false

    constructor(capacity: Int, initializer: (idx: Int) -> T): this(capacity) {
        // The initializer receives 1 to capacity, so with capacity 3 it gets 1, 2, 3 and the
        // results sit at positions 0, 1, 2.
        items = (1..capacity).map { idx ->
            initializer(idx)
        }
    }

    override val isInitialized get() = initialized

    override fun get(index: Int): T {
        if (!initialized) error("Do not access buffer before initializing...")
        return items[index]
    }

    override fun indexOf(element: T) = super.indexOf(element)
    override fun lastIndexOf(element: T) = super.lastIndexOf(element)
    override fun contains(element: T) = super.contains(element)
    override val size get() = capacity
}

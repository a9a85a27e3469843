/*
 * Read-only list of logged items that also reports whether it is initialized.
 */
package com.garmin.health.customlog

interface LoggedDataBuffer<out T: Streamable>: List<T> {
    val isInitialized: Boolean
    override fun get(index: Int): T

}

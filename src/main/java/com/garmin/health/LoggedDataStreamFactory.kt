/*
 * Picks the stream implementation for reading logged rows from a cursor, based on the scaling
 * factor AbstractCursorScaler reports for the logging type.
 */
package com.garmin.health

import android.database.Cursor
import com.garmin.health.customlog.LoggedDataStream
import com.garmin.health.customlog.LoggingType
import com.garmin.health.customlog.Streamable

internal object LoggedDataStreamFactory {
fun <T : Streamable> createLoggedStream(
    cursor: Cursor,
    type: LoggingType,
    constructor: () -> T,
): LoggedDataStream<T> {
    val cursorScalingFactor = AbstractCursorScaler.getFrequency(type)

    return when {
        // A factor of 4, for example, takes the scaling wrapper; only a factor of 1 uses the plain
        // stream keyed by the type's name.
        cursorScalingFactor != 1 -> ScaledCursorStream(cursor, cursorScalingFactor, constructor)
        else -> CursorLoggedDataStream(cursor, type.name, constructor)
    }
}
}

package com.garmin.health

import android.database.Cursor
import com.garmin.health.customlog.LoggingType
import java.io.IOException

abstract class AbstractCursorScaler : CursorRecord {
    /**
     * Descales the values of the given cursor.
     * @return the given cursor unless a subclass overrides this
     */
    @Throws(IOException::class)
    open fun descaleCursor(scaledCursor: Cursor, listBackedCursor: ListBackedCursor? = null): Cursor {
        // The optional list-backed cursor is ignored here.
        return scaledCursor // Do nothing by default. Child classes should override this, if necessary.
    }


    companion object {

        /**
         * This function returns the nominal sample frequency for the passed in type of data (Accelerometer/Gyroscope).
         */
        fun getFrequency(type: LoggingType): Int {
            return when (type) {
                LoggingType.ACCELEROMETER -> 25
                LoggingType.GYROSCOPE -> 32
                else -> 1
            }
        }
    }
}
